/*
 * Tracks the IDs used for points, lines and new curves. Each keeps a Vector used as a stack: the
 * last element is the current ID, an ok method pushes, a get method reads the top and an undo
 * method pops. Other object kinds keep a single Integer that each setter overwrites, beside a file
 * ID, a file type string and a boolean flag. init seeds each stack with 1 so the first read
 * succeeds, and the constructor runs it.
 */
package telrazo.eairs.emesh.applet;

import java.util.Vector;

public class IDManager{
    /**
     * Stack of point IDs; the top is the current ID and the bottom is the seed 1 pushed by init.
     */
    Vector pointId;
    Vector lineId;
    Vector circleId;
    Vector newCurveId;
    Integer ruledsurfaceId;
    Integer TISsurfaceId;
    Integer TFInewblockId;
    Integer extobjId;	
    Integer revolsurfId;
    Integer nacaAircurId;
    Integer transNewId;
    Integer copynewobjId;
    Integer rescalenewId;
    Integer changepointnewId;
    Integer addobjnewId;
    Integer erasetargetId;
    Integer changeindexnewId;
    Integer fileID;
    String fileType;

    boolean prevCheck;

    ErrorMsgDialog error_Msg;
    String e_Msg = "";

    /**
     * Resets every ID to 1 and the file type to "B"; calling it again discards all pushed IDs and
     * replaces the error dialog.
     */
    public void init( ){

        pointId = new Vector();
        pointId.addElement(new Integer(1));

        lineId = new Vector();
        lineId.addElement(new Integer(1));

        circleId = new Vector();
        circleId.addElement(new Integer(1));

        newCurveId= new Vector();
        newCurveId.addElement(new Integer(1));

        ruledsurfaceId = new Integer(1);
        TISsurfaceId = new Integer(1);
        TFInewblockId = new Integer(1);
        extobjId = new Integer(1);
        revolsurfId = new Integer(1);
        nacaAircurId = new Integer(1);
        transNewId = new Integer(1);
        copynewobjId = new Integer(1);
        rescalenewId = new Integer(1);
        changepointnewId = new Integer(1);
        addobjnewId = new Integer(1);
        erasetargetId = new Integer(1);
        changeindexnewId = new Integer(1);
        fileID  = new Integer(1);
        fileType = new String("B");
        error_Msg = new ErrorMsgDialog();

    }

    public IDManager() {
        init();
    }

    /**
     * Only the point stack is cleared and reseeded with 1; the line and curve stacks and the
     * single-value IDs keep their values.
     */
    public void removeAllObject(){
        pointId.removeAllElements();
        pointId.addElement(new Integer(1));
    }

    // points
    public void okID( Integer pointId ) {
        this.pointId.addElement( pointId );
    }

    /**
     * Reads the top without removing it: after okID(5) on a fresh manager the stack is [1, 5] and
     * this returns 5. On an empty stack elementAt(-1) throws ArrayIndexOutOfBoundsException.
     */
    public Integer getID() {
        return (Integer) pointId.elementAt( pointId.size()-1 );
    }

    // End Points

    public Object passID(){

        // Same top element as getID, typed as Object.
        return (Object) pointId.elementAt( pointId.size()-1 );
    }

    /**
     * Undoing past the seed leaves the stack empty, and the next getID or undoID then throws.
     */
    public void undoID() {
        pointId.removeElementAt( pointId.size()-1 );

        for(int i = 0; i <=pointId.size()-1; i++){
        }
    }

    /**
     * Counts the seed too, so a fresh manager reports 1.
     */
    public int idL(){
        return pointId.size();
    }

    /**
     * Line IDs follow the same push, peek and pop rules as point IDs, with their own seed of 1.
     */
    public void okLineID( Integer lineId ) {
        this.lineId.addElement( lineId );
    }

    public Integer getLineID() {
        return (Integer) lineId.elementAt( lineId.size()-1 );
    }

    public void undoLineID() {
        lineId.removeElementAt( lineId.size()-1 );
    }

    /**
     * New curve IDs use the same stack rules again.
     */
    public void okNewCurveID(Integer newCurveId) {
        this.newCurveId.addElement( newCurveId );
    }

    public Integer getNewCurveID(){
        return (Integer) newCurveId.elementAt( newCurveId.size()-1 );
    }

    public void undoNewCurveID() {
        newCurveId.removeElementAt( newCurveId.size()-1 );
    }

    /**
     * From here on each ID is a single value: a set replaces the previous one and no history is
     * kept for undo.
     */
    public void setTISSurfaceID(Integer TISsurfaceId) {
        this.TISsurfaceId = TISsurfaceId;
    }

    public Integer getTISSurfaceID(){
        return TISsurfaceId;
    }


    public void setTFInewblockID(Integer TFInewblockId) {
        this.TFInewblockId = TFInewblockId;
    }

    public Integer getTFInewblockID(){
        return TFInewblockId;
    }

    public void setRevolsurfID(Integer revolsurfId){
        this.revolsurfId = revolsurfId;
    }

    public Integer getRevolsurfID(){
        return revolsurfId;
    }

    public void setExtobjID(Integer extobjId){
        this.extobjId = extobjId;
    }

    public Integer getExtobjID(){
        return extobjId;
    }

    public void setTransnewID(Integer transNewId){
        this.transNewId = transNewId;
    }

    public Integer getTransnewID(){
        return transNewId;
    }

    public void setCopynewobjID(Integer copynewobjId){
        this.copynewobjId = copynewobjId;
    }

    public Integer getCopynewobjID(){
        return copynewobjId;
    }

    public void setRescalenewID(Integer rescalenewId){
        this.rescalenewId = rescalenewId;
    }

    public Integer getRescalenewID(){
        return rescalenewId;
    }

    public void setChangepointnewID(Integer changepointnewId){
        this.changepointnewId = changepointnewId;
    }

    public Integer getChangepointnewID(){
        return changepointnewId;
    }

    public void setAddobjnewID(Integer addobjnewId){
        this.addobjnewId = addobjnewId;
    }

    public Integer getAddobjnewID(){
        return addobjnewId;
    }

    public void setErasetargetID(Integer erasetargetId){
        this.erasetargetId = erasetargetId;
    }

    public Integer getErasetargetID(){
        return erasetargetId;
    }

    public void setChangeindexnewID(Integer changeindexnewId){
        this.changeindexnewId = changeindexnewId;
    }

    public Integer getChangeindexnewID(){
        return changeindexnewId;
    }

    public void setFileID(Integer set_fileID){
        this.fileID = set_fileID;
    }

    public Integer getFileID(){
        return fileID;
    }

    public void setFileType(String set_fileType){
        this.fileType = set_fileType;
    }

    public String getFileType(){
        return fileType;
    }

    /**
     * prevCheck is not set by init, so it starts false.
     */
    public void setPrev ( boolean check ) {
        prevCheck = check;
    }

    public boolean getPrev(){
        return prevCheck;
    }
}
