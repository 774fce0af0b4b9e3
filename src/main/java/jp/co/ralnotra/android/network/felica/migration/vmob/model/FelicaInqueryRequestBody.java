/*
 * A Lombok @Data model for the inquiry call; Gson writes it as TransactionId and QueryId.
 */
package jp.co.ralnotra.android.network.felica.migration.vmob.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class FelicaInqueryRequestBody {

	@SerializedName("TransactionId")
	private String transactionId;

	@SerializedName("QueryId")
	private String queryId;
}
