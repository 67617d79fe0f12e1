/*
 * Plain holder of five mutable values: appointment id, discharge date, follow-up date, follow-up
 * provider id and follow-up notes.
 */
package com.fenleza.cariee.discharge.model

class DischargeAppointmentRequest(var appointmentId: Int, var dischargeDate: String, var followupDate: String,
                                  var followupProviderId: Int, var followupNotes: String) {


}
