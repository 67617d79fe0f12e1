package com.fenleza.cariee.patientList;

import com.fenleza.cariee.patientList.model.PatientListResponse;

/**
 * One row of the patient list: a facility header or a patient of that facility.
 */
public interface PatientSection {
    PatientListResponse.PatientListData getPatient();

    int sectionPosition();

    boolean isHeader();

    String getHeaderName();
}
