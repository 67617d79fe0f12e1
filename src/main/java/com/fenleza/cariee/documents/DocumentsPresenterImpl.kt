/*
 * Requests a patient's document list, a document's content or a document's path through
 * ApiResponsePresenter, tagging each call with a request-type string and showing a progress bar.
 * The response overrides switch on that tag, hide the bar, and pass the body, cast to the type
 * that request returns, to IDocumentsView. Only the DOCUMENTS tag has a failure callback, and a
 * 401 error opens the login screen instead of informing the view.
 */
package com.fenleza.cariee.documents

import android.app.Activity
import android.os.Environment
import com.fenleza.cariee.documents.model.GetDocumentsResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.CommonStringReturnResponse
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody
import retrofit2.Response

class DocumentsPresenterImpl( var iDocumentsView: IDocumentsView, var activity: Activity) :
        IDocumentsPresenter, IResponseInterface {


    /**
     * The presenter passes itself as the IResponseInterface, so results of callApi come back to
     * the overrides below.
     */
    var  iRequestInterface: IRequestInterface = ApiResponsePresenter(this)
    var progressBar:ProgressBarHandler? = ProgressBarHandler(activity)


    /**
     * The id is appended to the relative path: id 42 requests
     * PatientDetails/GetPatientAllDocuments/42.
     */
    override fun callPateintDocuments(patientId: String) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.getService().getPatientDocuments("PatientDetails/GetPatientAllDocuments/"+patientId,ApiConstants.ACCESS_TOKEN),
                "DOCUMENTS")

    }

    override fun callPatientDocDetails(docRef:String) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.getService().getDocumentDetails(ApiConstants.ACCESS_TOKEN,docRef),
                "DOC_DETAILS")
    }

    override fun callPatientDocDetailsPath(docRef: String) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.getService().getDocumentDetailsPath(ApiConstants.ACCESS_TOKEN,docRef),
                "DOC_DETAILS_PATH")
    }


    /**
     * Each branch casts body() to the type its own request produces, so the tag passed to callApi
     * must match the service method called with it.
     */
    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar ?.hide()
        // Any other status only hides the progress bar, and the view gets no callback.
        if(response.code() == 200) {
            when (reqType) {

                "DOCUMENTS" ->{
                   val responseObj = response.body() as GetDocumentsResponse
                    // The check ignores case, so "success" also passes; a null errorType fails the
                    // comparison and goes to the failure branch.
                    if(responseObj.errorType.equals("SUCCESS",true)){
                        iDocumentsView.onSucessDocumentResponse(responseObj!!)
                    }else{
                        // Falls back to "No data found" when the server gives no description.
                        iDocumentsView.onFailureDocumentResponse(responseObj.errorDescription ?: "No data found")
                    }

            }
            "DOC_DETAILS" ->{
                val responseObj = response.body() as ResponseBody
                iDocumentsView.onPdfDocSuccess(responseObj)

            }
                "DOC_DETAILS_PATH" ->{
                    val responseObj = response.body() as CommonStringReturnResponse
                    iDocumentsView.onPdfDocSuccessPath(responseObj)

                }

            }
        }

    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        handlerFailure(reqType)
    }

    /**
     * A 401 sends the user to login without notifying the view; every other status goes through
     * handlerFailure.
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        progressBar?.hide()
        when(status){
            401 ->{
                ApiConstants.startLoginActivity(activity)
            }
            else ->{
                handlerFailure(reqType)
            }
        }
    }

    /**
     * Only DOCUMENTS reports a message; failures of DOC_DETAILS or DOC_DETAILS_PATH just hide the
     * progress bar.
     */
    fun handlerFailure(reqType: String){
        progressBar ?.hide()
        when (reqType) {
            "DOCUMENTS" -> iDocumentsView.onFailureDocumentResponse("Something went wrong")
        }
    }


     /**
      * Copies the body stream into a fixed file in the public Downloads directory in 4096-byte
      * chunks, flushing after each chunk and printing the running total. It returns true once the
      * stream ends and false if any read, write or close throws.
      */
     fun writeResponseBodyToDisk(body: ResponseBody): Boolean {


        var file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"YOUR_FILE_NAME")

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            var fileReader = ByteArray(4096)

            // Used only for the printed message; contentLength() gives -1 when the length is
            // unknown.
            var fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0

            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)

            while(true){
                var read = inputStream!!.read(fileReader)

                // read returns -1 only at end of stream, which ends the copy.
                if(read == -1){
                    break
                }

                outputStream.write(fileReader,0,read)

                outputStream.flush()

                fileSizeDownloaded += read.toLong()

                println("file downloading " + fileSizeDownloaded + " of " + fileSize)
            }

            return true

        }catch (e: Exception){
            println(e.toString())
            return false
        }finally {
            try {
                inputStream?.close()
                outputStream?.close()

            }catch (e: Exception){
                println(e.toString())
                return false
            }
        }
    }


    /**
     * Gives downloadSize as a percentage of totalSize: 50 of 200 gives 25.0. Because this is
     * Double division, a totalSize of 0 yields Infinity or NaN instead of throwing.
     */
    fun calulateProgress( totalSize: Double, downloadSize: Double): Double{

         return  (downloadSize / totalSize) * 100
    }

}
