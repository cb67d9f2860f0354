package app.serializers

import app.action.ActionThunkKinds

/**
 * ActionThunk kinds 15 to 17: kotlinx.serialization's sealed, enum and object serializers'
 * descriptor builders (SealedClassSerializer's is private, EnumSerializer and ObjectSerializer are
 * internal to the library).
 */
class SealedClassSerializer private constructor() {
    companion object {
        fun c(@Suppress("UNUSED_PARAMETER") name: String, @Suppress("UNUSED_PARAMETER") serializer: SealedClassSerializer): Any? =
            ActionThunkKinds.notWritten(15, "SealedClassSerializer's descriptor (private)")
    }
}

class EnumSerializer private constructor() {
    companion object {
        fun a(@Suppress("UNUSED_PARAMETER") serializer: EnumSerializer, @Suppress("UNUSED_PARAMETER") name: String): Any? =
            ActionThunkKinds.notWritten(16, "EnumSerializer's descriptor (its private overriddenDescriptor and createUnmarkedDescriptor)")
    }
}

class ObjectSerializer private constructor() {
    companion object {
        fun b(@Suppress("UNUSED_PARAMETER") name: String, @Suppress("UNUSED_PARAMETER") serializer: ObjectSerializer): Any? =
            ActionThunkKinds.notWritten(17, "ObjectSerializer's descriptor (its private _annotations)")
    }
}
