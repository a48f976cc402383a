package com.library.zomato.ordering.home

/** What a load that reached the home list brought: progress only, rows, or an error. */
enum class DataReceivedEventType { PROGRESS, SUCCESS, ERROR }
