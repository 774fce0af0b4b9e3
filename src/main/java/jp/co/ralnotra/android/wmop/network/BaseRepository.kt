/*
 * Turns Retrofit responses into Results values. processApiResponse runs the request and returns
 * the body for a successful response. Unsuccessful responses go to handleError, which returns a
 * NetworkError with the HTTP code and a message. That message is decoded from a protobuf
 * validation error for 422, or replaced by a generic localized text. The remaining helpers encode
 * a protobuf message as a request body and map a Results<String> through a transform.
 */
package jp.co.ralnotra.android.wmop.network

import com.google.protobuf.MessageLite
import jp.co.ralnotra.android.wmop.model.proto.McdValidationError
import jp.co.ralnotra.android.util.LanguageManager
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response

/**
 * リポジトリ基底クラス
 * 共通のエラー処理を提供
 */
open class BaseRepository {

    /**
     * ネットワークエラーを処理してユーザーフレンドリーなメッセージを返す
     * @param response Retrofit response
     * @return HTTPステータスコードとメッセージを含む失敗結果
     */
    fun <T> handleError(response: Response<T>): Results<T> {
        val code = response.code()
        // With no error body the message is "", so the empty-message branch below always supplies
        // the generic text.
        val errorMessage = response.errorBody()?.let { errorBody ->
            when {
                code == 422 -> {
                    // Only a 422 whose content type equals application/x.prottp is parsed as a
                    // ValidationError; every other case uses the HTTP reason phrase.
                    val responseBody =
                        errorBody.contentType() == MediaType.parse("application/x.prottp")
                    if (responseBody) {
                        try {
                            val validationError = McdValidationError.ValidationError.parseFrom(
                                errorBody.bytes()
                            )
                            validationError.getDefaultViewMsg()
                        } catch (e: Exception) {
                            response.message()
                        }
                    } else {
                        response.message()
                    }
                }

                else -> response.message()
            }
        } ?: ""

        // エラーメッセージが空の場合やHTTP 5xx・404エラーの場合、ユーザーフレンドリーなメッセージに置き換え
        val userFriendlyMessage = when {
            // The empty check runs first, so a 400 with an empty reason phrase, or a 422 whose
            // parsed message is empty, still gets the generic text.
            errorMessage.isEmpty() -> {
                if (LanguageManager.isEnglish()) {
                    "An unexpected error occurred. Please try again."
                } else {
                    "問題が発生しました。お手数ですが、再度お試しください。"
                }
            }

            // For 500 through 599, any server text is discarded; a 503 shows the generic message.
            code in 500..599 -> {
                if (LanguageManager.isEnglish()) {
                    "An unexpected error occurred. Please try again."
                } else {
                    "問題が発生しました。お手数ですが、再度お試しください。"
                }
            }

            code == 404 -> {
                if (LanguageManager.isEnglish()) {
                    "An unexpected error occurred. Please try again."
                } else {
                    "問題が発生しました。お手数ですが、再度お試しください。"
                }
            }

            else -> errorMessage
        }

        return Results.failure(
            Errors.NetworkError(
                code = code,
                desc = userFriendlyMessage
            )
        )
    }

    /**
     * APIレスポンスを処理して統一されたResults型に変換
     * @param request APIリクエスト関数
     * @return Results<T> 処理結果
     */
    fun <T> processApiResponse(
        request: () -> Response<T>
    ): Results<T> {
        return try {
            val response = request()
            if (response.isSuccessful) {
                // A null body makes the !! throw, and the catch below returns that exception as a
                // failure.
                Results.success(response.body()!!)
            } else {
                handleError(response)
            }
        } catch (e: Exception) {
            Results.failure(e)
        }
    }

    /**
     * Protocol BufferメッセージをRequestBodyに変換
     * @param message Protocol Bufferメッセージ
     * @return RequestBody
     */
    fun protoToRequestBody(message: MessageLite): RequestBody {
        // Requests go out as application/octet-stream, which differs from the type checked for 422
        // error bodies.
        return RequestBody.create(MediaType.parse("application/octet-stream"), message.toByteArray())
    }

    /**
     * JSON文字列の結果をProtoに再構成する共通処理
     * @param result Resultsクラス（成功時はJSON文字列を含む）
     * @param transform JSON文字列をProtoオブジェクトに変換する関数
     * @return Results<P> Protoに再構成された結果
     */
    fun <P> repackJsonToProto(
        result: Results<String>,
        transform: (String) -> P
    ): Results<P> {
        // A failure keeps its error but is retyped to P; an exception from transform reaches the
        // caller rather than becoming a failure.
        return when (result) {
            is Results.Success -> {
                try {
                    Results.success(transform(result.data))
                } catch (e: Exception) {
                    throw e
                }
            }

            is Results.Failure -> Results.failure(result.error)
        }
    }
}
