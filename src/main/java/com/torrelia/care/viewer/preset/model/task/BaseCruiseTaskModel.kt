package com.torrelia.care.viewer.preset.model.task

/**
 * Base of the cruise task models. It holds no state: each task parcels and serialises only its
 * own fields.
 */
open class BaseCruiseTaskModel
