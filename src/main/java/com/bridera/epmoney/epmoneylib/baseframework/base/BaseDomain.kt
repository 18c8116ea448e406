/*
 * Base for domain objects that carry an API error, which defaults to an empty
 * PaisaNikalApiResponse.
 */
package com.bridera.epmoney.epmoneylib.baseframework.base

import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalApiResponse

open class BaseDomain(val epiError: PaisaNikalApiResponse = PaisaNikalApiResponse())
