package com.zomato.commons.network.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's Retrofit callback: each outcome goes to the subclass's onResponseImpl or
 * onFailureImpl. (Java, so that its Kotlin subclasses may each choose their parameters'
 * nullability, as they do.)
 */
public abstract class APICallback<T> implements Callback<T> {

    public abstract void onResponseImpl(Call<T> call, Response<T> response);

    public abstract void onFailureImpl(Call<T> call, Throwable t);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        onResponseImpl(call, response);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        onFailureImpl(call, t);
    }
}
