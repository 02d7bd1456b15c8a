package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views

// 24-hour format for hour labels, e.g. 16:00
internal const val hourPattern = "H:mm"
