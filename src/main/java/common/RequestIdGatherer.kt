package common

/** Reads the request id out of one kind of SDK ad object: the one its getRequestId() gives. */
abstract class RequestIdGatherer {
    open fun gather(ad: Any?): String? = ReflectiveAdapterHolder.of(ad).call("getRequestId").value as? String
}
