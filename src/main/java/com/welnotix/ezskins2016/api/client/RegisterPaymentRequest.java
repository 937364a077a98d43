/*
 * Builds a POST to registerPayment that records a purchase, with the token, purchase id, purchase
 * order and purchase time in the path, and expects an ApiResponse. All four are required. set
 * forwards to setParameter, which writes through the superclass.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Register payment
 */
public class RegisterPaymentRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected RegisterPaymentRequest(CaseSimulatorApi client, String token, String purchaseId,
                                     String purchaseOrder, Long purchaseTime) {
        // There are four placeholders, in the order token, purchaseId, purchaseOrder,
        // purchaseTime, each named like one of the @Key fields below; no body is sent.
        super(client, "POST", "registerPayment/{token}/{purchaseId}/{purchaseOrder}/{purchaseTime}",
                null, ApiResponse.class);
        this.client = client;
        // Checks run in argument order, so the first null among the four decides which message the
        // NullPointerException carries.
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
        this.purchaseId = Preconditions.checkNotNull(purchaseId,
                "Required parameter purchaseId must be specified.");
        this.purchaseOrder = Preconditions.checkNotNull(purchaseOrder,
                "Required parameter purchaseOrder must be specified.");
        this.purchaseTime = Preconditions.checkNotNull(purchaseTime,
                "Required parameter purchaseTime must be specified.");
    }

    @Key
    private String token;

    @Key
    private String purchaseId;

    @Key
    private String purchaseOrder;

    /**
     * Boxed Long. The constructor rejects null, but any value, including zero or a negative
     * number, passes.
     */
    @Key
    private Long purchaseTime;

    @Override
    public RegisterPaymentRequest set(String parameterName,
                        Object value) {
        return setParameter(parameterName, value);
    }

    public RegisterPaymentRequest setParameter(String parameterName,
                                               Object value) {
        // The cast holds only if ApiRequest.set returns this same request.
        return (RegisterPaymentRequest) super.set(parameterName, value);
    }

}
