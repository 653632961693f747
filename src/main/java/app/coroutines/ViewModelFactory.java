/*
 * Shared factory whose create builds a view model from modelClass alone, passing it through h1_2.o
 * and then l_2.q; extras is never read.
 */
package app.coroutines;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.e1_2;

import app.ui.l_2;

import app.balance.h1_2;

public final class ViewModelFactory implements e1_2 {
   public static final ViewModelFactory INSTANCE = new ViewModelFactory();

   @Override
   public final c1_2 create(f8.c_2 modelClass, f4.c_2 extras) {
      return l_2.q(h1_2.o(modelClass));
   }
}
