// Stand-in for com.bumptech.glide.request.RequestOptions (Glide): a set of options to apply to requests.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
