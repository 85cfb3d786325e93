package com.zenberia.TuAshiquiVideoStatus;

import java.io.IOException;

// GET through HttpProcess; null when the server can't be reached or answers nothing.
public class HttpHandler {
	public String makeServiceCall(String url) {
		try {
			String response = HttpProcess.postDataOnServer(url);
			// An empty body or "-1" counts as no answer, just like a failure.
			return response.isEmpty() || response.equals("-1") ? null : response;
		} catch (IOException e) {
			return null;
		}
	}
}
