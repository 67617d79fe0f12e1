/*
 * Plain holder of four mutable values: admission id, service code, discharge date and follow-up
 * provider id.
 */
package com.fenleza.cariee.discharge.model

class DischargeAdmissionRequest (var admissionId: Int, var serviceCode: String, var dischargeDate: String, var followupProviderId: Int) {


}
