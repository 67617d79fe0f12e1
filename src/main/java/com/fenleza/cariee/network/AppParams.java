package com.fenleza.cariee.network;

import com.google.gson.JsonObject;

/**
 * AppParams is used to build network request params.
 * Helps build the request data that is passed to the server.
 */

public class AppParams
        {
            /**
             * Package-private and static, so only code in this package can assign it. getInstance
             * never does.
             */
            static AppParams apiRequestParams;
            private JsonObject loginObject;

            /**
             * Private constructor; instances are obtained through {@link #getInstance()}.
             */
            private AppParams()
            {

            }

            /**
             * Returns the stored instance of AppParams, or a new one when none is stored.
             *
             * @return {@link AppParams}
             */
            public static AppParams getInstance()
            {
                // When apiRequestParams is null, the new instance is returned without being
                // stored, so two calls then give different objects.
                return apiRequestParams == null ? new AppParams() : apiRequestParams;
            }

            /**
             * Builds a request parameter object to network through retrofit and returns it.
             * Request parameter object is created using username, password and organizationCode of user who logged in.
             *
             * @param companyId String contains organizationCode of user who logged in.
             * @return JsonObject containing organizationCode, username and password.
             */
            public JsonObject getLoginObject(String companyId, String username, String password)
            {
                // Overwrites loginObject on every call, so the field always holds the most recent
                // login body built.
                try
                {
                    loginObject = new JsonObject();
                    // These key names form the body the server receives; renaming one changes the
                    // request. A null argument is added as JSON null by Gson, not omitted.
                    loginObject.addProperty("organizationCode", companyId);
                    loginObject.addProperty("username", username);
                    loginObject.addProperty("password", password);
                    return loginObject;

                }
                catch (Exception e)
                {
                    // Callers get null here instead of an exception and must check for it before
                    // sending the request.
                    return null;
                }
            }
        }
