/*
 * Mutable pair of a provider's display name and its integer id.
 */
package com.fenleza.cariee.patientList.allProvidersAndFacilitiesModels

class ProvidersData(var providerName:String,var providerId:Int) {
}
