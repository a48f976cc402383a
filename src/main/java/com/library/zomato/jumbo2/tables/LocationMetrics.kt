package com.library.zomato.jumbo2.tables

/** One row of the app's location metrics (the table "app_location_metrics"), sent as JSON. */
class LocationMetrics
