package com.gallatro.usalinksystem.gallatro.domain.models

/**
 * An appointment request handed to the pro's schedule picker (ProScheduleSelectionFragment).
 */
class AppointmentRequestModel : BaseAppointmentRequest()
