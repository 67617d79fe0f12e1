/*
 * Holds a single mutable admission id as the whole payload of a request object.
 */
package com.fenleza.cariee.patientAdmissionsList.model

class MakeAdmissionStatusToActiveRequest(var admissionId: Int)
