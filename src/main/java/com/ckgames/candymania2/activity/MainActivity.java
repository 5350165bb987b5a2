package com.ckgames.candymania2.activity;

import android.os.Bundle;

import app.core.CandyGame;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class MainActivity extends AndroidApplication {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // GL ES 1.x: every texture is power-of-two sized.
      this.initialize(new CandyGame(this), false);
   }
}
