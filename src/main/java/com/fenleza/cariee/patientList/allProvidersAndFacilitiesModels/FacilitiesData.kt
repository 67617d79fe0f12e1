/*
 * Mutable pair of a facility's display name and its integer id.
 */
package com.fenleza.cariee.patientList.allProvidersAndFacilitiesModels

class FacilitiesData(var facilityName:String,var facilityId:Int) {
}
