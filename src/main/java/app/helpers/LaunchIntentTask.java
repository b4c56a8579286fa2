package app.helpers;

import android.content.Intent;
import android.widget.Toast;

import it.zenvatec.ntiles.R;

import tiles.QsTileService;

public final class LaunchIntentTask implements Runnable {

  public final Intent intent;
  public final QsTileService tileService;

  @Override
  public final void run() {
    // A null intent means the action is unsupported, so a long toast is shown instead
    // of launching anything.
    if (this.intent == null) {
      Toast toast = Toast.makeText(this.tileService, R.string.not_supported, Toast.LENGTH_LONG);
      this.tileService.showToast(toast);
    } else {
      this.tileService.startActivityAndCollapse(this.intent);
    }

  }

  public LaunchIntentTask(Intent intent, QsTileService qsTileService) {
    this.intent = intent;
    this.tileService = qsTileService;
  }
}
