package com.quaririx.guoguoyy.base;

import java.io.Serializable;

/**
 * Base of the beans that are passed between screens through Intent extras (putSerializable).
 */
public class SerializaMode implements Serializable {
    private static final long serialVersionUID = 1L;
}
