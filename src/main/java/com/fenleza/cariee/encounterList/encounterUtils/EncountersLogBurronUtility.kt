/*
 * Turns the encounter log button data into an ordered list of button labels. The DC0 to DC3 labels
 * are merged into a single "DIS" and "ADV" pair, and "CC30" is dropped.
 */
package com.fenleza.cariee.encounterList.encounterUtils

import com.fenleza.cariee.encounterList.models.GetEncounterLogButtons

class EncountersLogBurronUtility {
    var numberOfRows = 3
    var numberOfButtonsPerRow = 6
    var buttonArray: ArrayList<String> ?=null
    var isAdVadded:Boolean=false

    /**
     * Throws if the button data is null. isAdVadded is reset at the start of each call.
     */
    fun calculateButtonsLogic(withLogButtons: GetEncounterLogButtons):ArrayList<String>{

        buttonArray= ArrayList<String>()
        isAdVadded=false
        // Example: the labels A, DC1, DC2, CC30, B give A, DIS, ADV, B. DC2 is skipped because DIS
        // is already present.
        for (value in withLogButtons.getEncounterLogButtonsData!!)
        {
            if (value.text == "DC0" || value.text == "DC1" || value.text == "DC2" || value.text == "DC3")
            {

                if (buttonArray!!.contains("DIS"))
                {
                    continue
                }
                buttonArray?.add("DIS")
                buttonArray?.add("ADV")
                isAdVadded=true
            }
            else if (value.text == "CC30")
            {
                continue
            }
            else
            {
                buttonArray?.add(value.text.toString())
            }
        }
        // With no DC label, the pair is appended at the end, so A, B becomes A, B, DIS, ADV.
        if(!isAdVadded){
            buttonArray?.add("DIS")
            buttonArray?.add("ADV")
        }

        return buttonArray!!
    }

}
