/*
 * Wraps a Retrofit callback so an exception thrown by its onResponse or onFailure is printed
 * rather than propagated to the code that invokes the callback.
 */
package com.milato.ddmall.web;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackAdapter<T> implements Callback<T> {

	private Callback<T> impl;

	public CallbackAdapter(Callback<T> impl) {
		this.impl = impl;
	}
	
	@Override
	public void onResponse(Call<T> call, Response<T> response) { 
		try { 
			impl.onResponse(call, response); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Call<T> call, Throwable t) {
		try {
			impl.onFailure(call, t);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
