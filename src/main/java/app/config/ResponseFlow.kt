package app.config

import app.net.flow.FlowCalls
import app.net.request.ProtoRequestBase
import kotlinx.coroutines.flow.Flow

@PublishedApi
internal inline fun <reified T> ProtoRequestBase.getObject(): Flow<T> =
    FlowCalls.toFlow(this, ResponseTypes.of(T::class.java))
