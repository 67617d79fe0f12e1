/*
 * Pairs a details id with a flag string, both mutable and unchecked.
 */
package com.fenleza.cariee.encounterList.models

class GetEncounterDeleteRequest(DetailsId: Int, Flag: String) {
    var DetailsId: Int = DetailsId
    var Flag: String = Flag
}
