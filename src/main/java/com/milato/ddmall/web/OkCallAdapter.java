/*
 * Wraps a Retrofit Call and passes each method straight through, except enqueue, which wraps the
 * callback in CallbackAdapter. clone wraps the cloned call as well, so copies keep that exception
 * handling.
 */
package com.milato.ddmall.web;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OkCallAdapter<T> implements Call<T> {
	private Call<T> impl;
	
	public OkCallAdapter(Call<T> impl){
		this.impl = impl;
	}
	
	@Override
	public Response<T> execute() throws IOException {
		// The synchronous path has no wrapping, so its exceptions reach the caller.
		return impl.execute();
	}

	@Override
	public void enqueue(Callback<T> callback) {
		impl.enqueue(new CallbackAdapter<T>(callback));
	}

	@Override
	public boolean isExecuted() {
		return impl.isExecuted();
	}

	@Override
	public void cancel() {
		impl.cancel();
	}

	@Override
	public boolean isCanceled() {
		return impl.isCanceled();
	}

	@Override
	public Call<T> clone() {
		return new OkCallAdapter<T>(impl.clone());
	}

	@Override
	public Request request() {
		return impl.request();
	}

}
