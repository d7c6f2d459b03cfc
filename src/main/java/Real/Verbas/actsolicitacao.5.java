package Real.Verbas;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

// Activity for a request. Up to three image attachments can be picked for it; each one is
// kept on its label's tag as "dir|filename".
public class actsolicitacao extends Activity implements B4AActivity{
	public static actsolicitacao mostCurrent;
	BA activityBA;

	public static BA processBA;

	public static Phone.ContentChooser contentChooser = null;

    public LabelWrapper _lblanexo1 = null;
    public LabelWrapper _lblanexo2 = null;
    public LabelWrapper _lblanexo3 = null;
    
public static class ResumableSub_btnIncluirAnexo_Click extends BA.ResumableSub {
        public ResumableSub_btnIncluirAnexo_Click(Real.Verbas.actsolicitacao parent) {
            this.parent = parent;
        }
        Real.Verbas.actsolicitacao parent;
        boolean _success = false;
        String _dir = "";
        String _filename = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
            try {
            switch (state) {
                case -1:
                    return;
                case 0:
                    this.state = 1;
                    //try
                    if (true) break;

                case 1:
                    this.state = 22;
                    // From here on, any exception jumps to state 21, which logs it and finishes
                    // instead of rethrowing.
                    this.catchState = 21;
                    this.state = 3;
                    if (true) break;

                case 3:
                    this.state = 4;
                    this.catchState = 21;
                    if (true) break;

                case 4:
                    //if
                    this.state = 7;
                    // The limit is decided by the trimmed label text, not the tag. A label with
                    // whitespace-only text counts as free.
                    if ((parent.mostCurrent._lblanexo1 .getText().trim()).equals("") == false && (parent.mostCurrent._lblanexo2 .getText().trim()).equals("") == false && (parent.mostCurrent._lblanexo3 .getText().trim()).equals("") == false) { 
                        this.state = 6;
                    }if (true) break;

                case 6:
                    // all three attachments are taken: warn and stop here
                    this.state = 7;
                    // MsgboxAsync does not block. The return ends the sub with no further resume.
                    anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("S\u00f3 \u00e9 permitido Enviar 3 Anexos !"), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), processBA);
                    return;

                case 7:
                    this.state = 8;
                    // The event prefix "CC" must match the "cc_result" name that WaitFor listens
                    // for.
                    parent.contentChooser.Initialize("CC");
                    parent.contentChooser.Show(processBA, "image/*", "Choose File");
                    // This registers the sub to resume on the cc_result event. State 23 is set
                    // after this call and before returning, so the resume reads the results first.
                    anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", processBA, this, null);
                    this.state = 23;
                    return;
                case 23:
                    this.state = 8;
                    // WaitFor resumes this sub with the chooser's results in the order success,
                    // dir, filename, so these casts depend on that order.
                    _success = (Boolean) result[0];
                    _dir = (String) result[1];
                    _filename = (String) result[2];
                    ;
                    if (true) break;

                case 8:
                    this.state = 19;
                    if (_success) { 
                        this.state = 10;
                    };
                    if (true) break;

                case 10:
                    this.state = 11;
                    ;
                    if (true) break;

                case 11:
                    this.state = 18;
                    //if
                    this.state = 13;
                    // Only the first free slot is filled, in the order 1, 2, 3. If all three were
                    // filled while the chooser was open, state 17 is reached and the picked file
                    // is dropped without a message.
                    if ((parent.mostCurrent._lblanexo1 .getText().trim()).equals("")) { 
                        this.state = 12;
                    }
                    else {
                        //if
                        this.state = 15;
                        if ((parent.mostCurrent._lblanexo2 .getText().trim()).equals("")) { 
                            this.state = 14;
                        }
                        else {
                            //if
                            this.state = 17;
                            if ((parent.mostCurrent._lblanexo3 .getText().trim()).equals("")) { 
                                this.state = 16;
                            }}
                    }if (true) break;

                case 12:
                    this.state = 18;
                    parent.mostCurrent._lblanexo1 .setText(BA.ObjectToCharSequence("Anexo 01"));
                    // The tag joins dir and filename with "|". For example, dir "/a" and file
                    // "b.jpg" give "/a|b.jpg".
                    parent.mostCurrent._lblanexo1 .setTag(_dir+"|"+_filename);
                    if (true) break;

                case 13:
                    this.state = 18;
                    ;
                    if (true) break;

                case 14:
                    this.state = 18;
                    parent.mostCurrent._lblanexo2 .setText(BA.ObjectToCharSequence("Anexo 02"));
                    parent.mostCurrent._lblanexo2 .setTag(_dir+"|"+_filename);
                    if (true) break;

                case 15:
                    this.state = 18;
                    ;
                    if (true) break;

                case 16:
                    this.state = 18;
                    parent.mostCurrent._lblanexo3 .setText(BA.ObjectToCharSequence("Anexo 03"));
                    parent.mostCurrent._lblanexo3 .setTag(_dir+"|"+_filename);
                    if (true) break;

                case 17:
                    this.state = 18;
                    ;
                    if (true) break;

                case 18:
                    this.state = 19;
                    ;
                    if (true) break;

                case 19:
                    this.state = 22;
                    ;
                    if (true) break;

                case 21:
                    this.state = 22;
                    this.catchState = 0;
                    anywheresoftware.b4a.keywords.Common.LogImpl("68585239", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)), 0);
                    ;
                    if (true) break;

                case 22:
                    this.state = -1;
                    this.catchState = 0;
                    ;
                    //End of try
                    ;
                    if (true) break;

            }
            }
            catch (Exception e) {
                if (this.catchState == 0)
                    throw e;
                // With catchState 0 the exception propagates. Otherwise the loop continues at the
                // catch state.
                this.state = this.catchState;
                processBA.setLastException(e);
            }
            }
        }
}
/**
 * Locals are held as fields so they survive across waits.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        public ResumableSub_Activity_Create(Real.Verbas.actsolicitacao parent,boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }
        Real.Verbas.actsolicitacao parent;
        boolean _firsttime;
        int limit58;
        int step58;
        Phone _ph = null;
        String _strsql = "";
        Real.Verbas.bancomysql _cxmysql = null;
        List _rsweb = null;
        int _i = 0;
        Map _m = null;
        int _intsituacao = 0;
        String _strtipo = "";
}
}
