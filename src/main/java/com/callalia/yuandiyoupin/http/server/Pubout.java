/*
 * Uploads up to ten images and one video in a single multipart POST to "uploads". The service is
 * built through HttpUtilsS rather than HttpUtils, under the same "Pubout/" segment that
 * PuboutService uses.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.http.HttpUtilsS;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface Pubout {

	/**
	 * Retrofit skips a null part, so callers can pass null for unused image slots or for the
	 * video.
	 */
	@Multipart
	@POST("uploads")
	Observable<BaseObjResult<String>> uploadImage(@Part MultipartBody.Part image1, @Part MultipartBody.Part image2, @Part MultipartBody.Part image3, @Part MultipartBody.Part image4, @Part MultipartBody.Part image5, @Part MultipartBody.Part image6, @Part MultipartBody.Part image7, @Part MultipartBody.Part image8, @Part MultipartBody.Part image9, @Part MultipartBody.Part image10, @Part MultipartBody.Part video);

	class Builder {
		public static Pubout getServer() {
			return HttpUtilsS.getInstance().getServer(Pubout.class, "Pubout/");
		}

	}
}
