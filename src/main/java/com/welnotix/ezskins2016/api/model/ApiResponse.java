/*
 * Models the JSON envelope of an API reply: a status code and error message next to optional
 * payloads for a case result (data), an inventory sync and a user, each filled by the Google HTTP
 * client from keys named after the fields. The fluent setters let a reply be built in code as well
 * as parsed.
 */
package com.welnotix.ezskins2016.api.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class ApiResponse extends GenericJson
{

    @Key
    private CaseOpenResult data;
    @Key
    private String errorMessage;
    @Key
    private Integer statusCode;
    @Key
    private InventoryResponse sync;
    @Key
    private User user;

    public CaseOpenResult getData()
    {
        return this.data;
    }

    public ApiResponse setStatusCode( final Integer statusCode )
    {
        this.statusCode = statusCode;
        return this;
    }

    public ApiResponse setErrorMessage( final String errorMessage )
    {
        this.errorMessage = errorMessage;
        return this;
    }

    public ApiResponse setField( final String fName, final Object fVal )
    {
        return (ApiResponse) super.set( fName, fVal );
    }

    public String getErrorMessage()
    {
        return this.errorMessage;
    }

    public Integer getStatusCode()
    {
        return this.statusCode;
    }

    public InventoryResponse getSync()
    {
        return this.sync;
    }

    public User getUser()
    {
        return this.user;
    }

    /**
     * Returns the GenericJson clone cast back to ApiResponse.
     */
    public ApiResponse copy()
    {
        return (ApiResponse) super.clone();
    }

}
