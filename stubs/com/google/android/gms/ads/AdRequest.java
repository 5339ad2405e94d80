/* Stand-in for Google's ads SDK (an ad service, not rebuilt here): a request that carries nothing. */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * The agent is dropped; the real builder keeps it.
		 */
		public Builder setRequestAgent(String requestAgent) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
