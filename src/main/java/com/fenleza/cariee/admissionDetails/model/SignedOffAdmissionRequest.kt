/*
 * Pairs an admission ID with assignedToProviderID; both are required non-null Ints.
 */
package com.fenleza.cariee.admissionDetails.model

class SignedOffAdmissionRequest(
        var assignedToProviderID: Int,
        var admissionId: Int

)
