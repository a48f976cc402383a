package com.library.zomato.jumbo2.tables

/** One row of the app's error metrics (the table app_error_metrics), sent as its JSON payload. */
class AppErrorMetric
