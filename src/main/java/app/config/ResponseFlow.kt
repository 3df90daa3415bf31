package app.config

import app.proto.ProtoRequestBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@PublishedApi
internal inline fun <reified T> ProtoRequestBase.getObject(): Flow<T> =
    buildResponseFlow(ProtoFactory.create(T::class.java))

/**
 * The answer to [request] as a cold flow: collecting it sends the request on the IO dispatcher and emits
 * the answer's body read with [outputType] (callers pass the answer's type as [inputType] too). A non-empty
 * [baseUrl] or [endpoint] stands in for the client's base URL or the request's api path.
 */
fun <T> buildResponseFlow(
    baseUrl: String,
    endpoint: String,
    outputType: ResponseConverter<T>,
    request: ProtoRequestBase,
    inputType: ResponseConverter<T>,
): Flow<T> = flow { emit(outputType.convert(request.send(baseUrl, endpoint))) }.flowOn(Dispatchers.IO)

fun <T> ProtoRequestBase.buildResponseFlow(type: ResponseConverter<T>): Flow<T> =
    buildResponseFlow("", "", type, this, type)

fun <T> ProtoRequestBase.buildResponseFlow(type: Class<T>): Flow<T> = buildResponseFlow(ProtoFactory.create(type))
