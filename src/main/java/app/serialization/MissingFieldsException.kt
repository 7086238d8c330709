package app.serialization

import kotlinx.serialization.SerializationException

/**
 * Exception that carries the list of missing fields.
 * @property missingFields the fields that are missing.
 */
public class MissingFieldsException(
    public val missingFields: List<String>,
    message: String?,
    cause: MissingFieldsException?
) : SerializationException(message, cause)
