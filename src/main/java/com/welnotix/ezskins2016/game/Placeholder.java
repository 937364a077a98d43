package com.welnotix.ezskins2016.game;

/**
 * Empty base class of the static label helpers (base.quality.QualityLabel).
 */
public class Placeholder {
}
