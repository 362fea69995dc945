/*
 * Async function that turns an ExecutionException into an immediately failed future. The future
 * carries the exception's cause, or the exception itself when it has no cause.
 */
package app.core;

import java.util.concurrent.ExecutionException;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ExecutionFailureMapper implements AsyncFunction {
   public static final ExecutionFailureMapper INSTANCE = new ExecutionFailureMapper();

   @Override
   public final ListenableFuture apply(Object input) {
      // The input must be an ExecutionException; any other type throws ClassCastException here.
      Throwable failure = (ExecutionException)input;
      if (failure.getCause() != null) {
         failure = failure.getCause();
      }

      return Futures.immediateFailedFuture(failure);
   }
}
