/*
 * Contract for turning a loosely typed key-value map into DocumentData; failures are reported as a
 * checked ConversionError.
 */
package de.caldebex.document.zugferd.data;

import java.text.MessageFormat;
import java.util.Map;

public interface Converter {

  public static class ConversionError extends Exception {
    /**
     * The message is a MessageFormat pattern, and its placeholders are filled from fills in order.
     */
    public ConversionError(String msg,Object ... fills){
      super(MessageFormat.format(msg,fills));
    }
  }

  DocumentData convert(Map<String,Object> data) throws ConversionError;

}
