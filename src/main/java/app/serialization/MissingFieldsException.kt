package app.serialization

import N3.i_2

/**
 * Exception that carries the list of missing fields.
 * @property missingFields the fields that are missing.
 */
public class MissingFieldsException(
    public val missingFields: List<String>,
    message: String?,
    cause: MissingFieldsException?
) : i_2(message, cause)
