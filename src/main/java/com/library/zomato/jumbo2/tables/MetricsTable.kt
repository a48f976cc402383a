package com.library.zomato.jumbo2.tables

/** One row of a metrics table (e.g. app_ssl_pinning_metrics), sent as its JSON payload. */
class MetricsTable
