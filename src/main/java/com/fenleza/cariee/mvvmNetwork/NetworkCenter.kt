/*
 * Wraps Retrofit calls made inside coroutines so that callers get Resource values instead of
 * exceptions. Before a request it suspends in checkNetwork until a Wi‑Fi, cellular or Ethernet
 * connection exists, then runs isValidToken, and brackets the request with progress broadcasts
 * sent through the application context. callServices handles one response, callMultiServices a
 * list of them, and awaitServices turns a Deferred into a nullable Response. Cancellation is
 * rethrown at every catch, so a cancelled scope still stops the call.
 */
package com.fenleza.cariee.mvvmNetwork

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import com.fenleza.cariee.network.RestApi
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import retrofit2.Response

class NetworkCenter @Inject constructor(
    @ApplicationContext val context: Context,
    var api: RestApi
) {
    suspend fun <T> callServices(showProgress: Boolean = true, res: suspend () -> Response<T>): Resource<T> {
        return try {

            checkNetwork();
            isValidToken();

            // The matching hide is sent in the finally below, so a request that throws still
            // clears the progress indicator.
            if (showProgress) sendProgress(true);

            // Any exception from res() other than cancellation becomes a null response, so it ends
            // as Resource.Error with the fallback message rather than reaching the outer catch.
            val response = try {
                res()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                if (showProgress) sendProgress(false);
            }

            // A successful response with an empty body still yields Success, carrying a null body.
            if (response != null && response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(response?.message() ?: "Some Exception Occurred")
            }
        } catch (e: Throwable) {
            // Reached only by failures outside res(), such as in checkNetwork, isValidToken or
            // sendProgress, since res() failures are already absorbed above.
            when (e) {
                is CancellationException -> throw e
                is IOException -> Resource.Error("Network Failure")
                else -> Resource.Error("Conversion Error")
            }
        }
    }

    /**
     * Unlike callServices, this does no network check or progress broadcast, and an unsuccessful
     * Response is returned as is, so the caller must check isSuccessful.
     */
    suspend fun <T> awaitServices(req: Deferred<Response<T>>): Response<T>? {
        return try {
            // Any throwable other than cancellation yields null instead of propagating.
            val response = req.await()
            response;
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Returns one Resource per response, in the order res() gave them. If res() throws anything
     * but cancellation, the list is returned as built so far, which may be empty.
     */
    suspend fun <T> callMultiServices(showProgress: Boolean = true, res: suspend () -> ArrayList<Response<T>>): ArrayList<Resource<T>> {

        val responseList = ArrayList<Resource<T>>();
        // Stays -1 until res() returns. handleFailedCalls uses it to decide how many Error entries
        // to append, so a failure before the request appends none.
        var count = -1;

        return try {

            checkNetwork();
            isValidToken();

            if (showProgress) sendProgress(true);

            try {
                val responses = res();
                count = responses.size;

                for (index in responses) {
                    when {
                        // A null element and a non-2xx response each become an Error, which keeps
                        // the result list one-to-one with the responses.
                        index?.isSuccessful == true -> responseList.add(Resource.Success(index.body()))
                        else -> responseList.add(Resource.Error("Response is not matched with Model"))
                    }
                }

                responseList;
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                responseList;
            } finally {
                if (showProgress) sendProgress(false);
            }

        } catch (e: Throwable) {
            // Here count is still -1 if the network check, token check or first progress broadcast
            // threw.
            return when (e) {
                is CancellationException -> throw e
                is IOException -> {
                    handleFailedCalls(count, responseList, "Network Failure");
                    responseList;
                }
                is Throwable -> {
                    handleFailedCalls(count, responseList, "Response Error");
                    responseList;
                }
                else -> {
                    handleFailedCalls(count, responseList, "Conversion Error");
                    responseList;
                }
            }
        }
    }

    /**
     * Appends count + 1 Error entries, because the do-while adds before comparing the
     * pre-increment index. For count 2 it adds at index 0, 1 and 2, then stops; a negative count
     * adds none.
     */
    private fun <T> handleFailedCalls(count: Int, responseList: ArrayList<Resource<T>>, msg: String) {
        var index = 0;
        if (count >= 0) {
            do {
                responseList.add(Resource.Error(msg));
            } while (index++ != count);
        }
    }

    private suspend fun isValidToken() : Boolean {
        return true;
    }

    /**
     * Receivers of PROGRESS_BAR read the boolean extra "progress": true before a request and false
     * once it ends.
     */
    private fun sendProgress(progress : Boolean) {
        val intent = Intent();
        intent.action = PROGRESS_BAR;
        intent.putExtra("progress", progress);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts the state under NO_NETWORK with a "network" extra on every check, even when
     * online. While offline it retries every 2 seconds, so the request suspends until a connection
     * appears or the coroutine is cancelled during delay.
     */
    private suspend fun checkNetwork() {

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From API 23 the active network's capabilities are checked; older versions fall back to
        // the type in activeNetworkInfo.
        val hasNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val connectionState = cm.getNetworkCapabilities(cm.activeNetwork)
            connectionState != null &&
                    (connectionState.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            connectionState.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            connectionState.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        } else {
            val connectionState = cm.activeNetworkInfo;
            (connectionState != null && (connectionState.type == ConnectivityManager.TYPE_MOBILE || connectionState.type == ConnectivityManager.TYPE_WIFI || connectionState.type == ConnectivityManager.TYPE_ETHERNET))
        }

        val intent = Intent();
        intent.action = NO_NETWORK;
        intent.putExtra("network", hasNetwork);
        context.sendBroadcast(intent);
        if (!hasNetwork) {
            Log.e("TAG Check", "Network");
            delay(2000L);
            // keep waiting until a network becomes available
            checkNetwork();
        }
    }

    /**
     * Intent actions for the two broadcasts; receivers must register for these exact strings.
     */
    companion object {
        const val NO_NETWORK = " com.fenleza.teleHealth_ACTION_NO_NETWORK"
        const val PROGRESS_BAR = " com.fenleza.teleHealth_ACTION_PROGRESS_BAR";
    }
}
