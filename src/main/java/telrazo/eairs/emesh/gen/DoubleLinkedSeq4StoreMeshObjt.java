/*
 * Keeps mesh objects in insertion order in a sentinel-bounded doubly linked list and answers
 * lookups by type and id. Most operations start at head and follow nxtObjt until tail, so
 * appending, counting, lookup and removal each take one pass over the list. The lookups share the
 * fields mobject4get, mpoint4get, mline4get and medge4get as scratch, so a value from one call can
 * still be there in the next. start must run before anything else, and the constructor calls it.
 */
package telrazo.eairs.emesh.gen;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;

import javax.media.opengl.GL;

/**
 * Doubly linked list of mesh objects between a head and a tail sentinel;
 * traversal from head to tail follows nxtObjt.
 */
public class DoubleLinkedSeq4StoreMeshObjt {

	/**
	 * head and tail are empty sentinels, and the list is empty when head.nxtObjt == tail. Forward
	 * order runs head, nxtObjt, ..., tail; prvObjt points back.
	 */
	private DoubleLink4MeshObject head,tail;
	ErrorMsgDialog error_Msg;

	public DoubleLinkedSeq4StoreMeshObjt(){
		start();
	}

	String e_Msg = null;
	MeshObject mobject4get;
	MeshPoint mpoint4get;
	MeshLine mline4get;
	MeshEdge medge4get;

	/**
	 * Walks to the last real node and splices a new node between it and tail. On an empty list
	 * that node is head, so the object becomes the first element. Duplicates are not checked, so
	 * the same object or id can be added twice.
	 */
	public void addObject(MeshObject mobject){
		DoubleLink4MeshObject link = new DoubleLink4MeshObject();
		DoubleLink4MeshObject tmp_link = new DoubleLink4MeshObject();
		tmp_link.meshObject = mobject;

		link = head;

		while(link.nxtObjt != tail){
			link = link.nxtObjt;
		}
			// Splice order matters: tmp_link must take link's old successor before link.nxtObjt is
			// overwritten.
			tmp_link.nxtObjt = link.nxtObjt;
			link.nxtObjt = tmp_link;
			tmp_link.prvObjt = link;
			tmp_link.nxtObjt.prvObjt = tmp_link;

	}

	/**
	 * Returns the first object whose type equals objType and whose obid equals refObjID, or null.
	 * A NullPointerException during the walk, such as from a node holding no object, ends the
	 * search and is only printed.
	 */
	public MeshObject getObject(int objType, int refObjID){
		DoubleLink4MeshObject link = new DoubleLink4MeshObject();
		link = head;
		error_Msg = new ErrorMsgDialog();
		mobject4get = null;

	     try {
		while (link.nxtObjt != tail){
			link = link.nxtObjt;
			 if (link.getObject().type == objType) {
				 mobject4get = link.getObject();
                 if (mobject4get.obid == refObjID)
				break;
			}
		}
           } catch (NullPointerException e) {
        	   System.out.println("Exception : getObject ");
           }
     // The walk can leave an object of the right type with the wrong id here. With type-2 objects
     // of ids 5 and 7 and a request for id 9, it holds id 7, and this check turns that into null.
     return mobject4get != null && mobject4get.type == objType && mobject4get.obid == refObjID ? mobject4get : null;

	 }

	/**
	 * Walks the same way as getObject. It sets Show only when the object left in mobject4get
	 * matches both type and id.
	 */
	public void setObjectShow(int objType,int ObjID, boolean isShow){
		DoubleLink4MeshObject link = new DoubleLink4MeshObject();
		link = head;
		   error_Msg = new ErrorMsgDialog();

        try {

                while (link.nxtObjt != tail){
                         link = link.nxtObjt;
                         if (link.getObject().type == objType) {
                                 mobject4get = link.getObject();
                                 if (mobject4get.obid == ObjID)
                                 break;
                  }
              }
              if (mobject4get != null && mobject4get.type == objType && mobject4get.obid == ObjID)
                  mobject4get.Show = isShow;
           } catch (NullPointerException e) {
       	   System.out.println("Exception : setObjectShow ");
           }

	}

   /**
    * Looks only at objects of type 0, cast to MeshPoint and compared by id rather than obid.
    */
   public MeshPoint getPointObject(int obid) {
	 	  DoubleLink4MeshObject link = new DoubleLink4MeshObject();
		  link = head;
		  mpoint4get = null;
		   while(link.nxtObjt != tail){
		         link = link.nxtObjt;
		         if (link.getObject().type == 0)
		      {
		         mpoint4get = (MeshPoint)link.getObject();
		         if (mpoint4get.id == obid) break ;
		      }
		   }
		   // Without a match the walk leaves the last point in mpoint4get; that is no answer.
		   return mpoint4get != null && mpoint4get.id == obid ? mpoint4get : null;
   }

   /**
    * Looks only at objects of type 1, cast to MeshLine and compared by id. It returns the first
    * match or null.
    */
   public MeshLine getLineObject(int obid)
   {
      DoubleLink4MeshObject link = new DoubleLink4MeshObject();
      link = head;
      mline4get = null;

      while (link.nxtObjt != tail){
         link = link.nxtObjt;
         if(link.getObject().type == 1){
            mline4get = (MeshLine)link.getObject();
            if (mline4get.id == obid) {
            	break;
            	}
            }
         }
      return mline4get != null && mline4get.id == obid ? mline4get : null;
     }

   /**
    * An exception on one node is printed and the walk moves on to the next node. The method
    * returns medge4get as the walk leaves it.
    */
   public MeshEdge getEdgeObject(int obid)
   {
      DoubleLink4MeshObject link = new DoubleLink4MeshObject();
      link = head;

      while (link.nxtObjt != tail){
         link = link.nxtObjt;
         try{
         if(link.getObject().type == 1){
            medge4get = (MeshEdge)link.getObject();
            if (medge4get.obid == obid) {
           break ;
            }
         }
         }catch (Exception e){
          	  System.out.println("Exception : getEdgeObject");
            }
      }
      return medge4get;
   }

	/**
	 * Unlinks the first node that matches both type and obid by pointing its neighbours at each
	 * other. The removed node keeps its own links. When nothing matches, the method returns on
	 * reaching tail. On an empty list it only rewrites the sentinel links.
	 */
	public void removeChoicedObject(int objType, int refObjID){
		DoubleLink4MeshObject link = new DoubleLink4MeshObject();
		link = head;

		if (size() != 0){
			do{
				if (link.nxtObjt != tail){
					link = link.nxtObjt;
					if (link.getObject().type == objType)
						if (link.getObject().obid == refObjID){
							link.prvObjt.nxtObjt = link.nxtObjt;
							link.nxtObjt.prvObjt = link.prvObjt;
							break;
						}
				}else return;
			}while(link.nxtObjt != null);
		}else {
			head.prvObjt = null;
			head.nxtObjt = tail;
			tail.prvObjt = head;
			tail.nxtObjt = null;
		}
	}

	/**
	 * Empties the list in constant time by linking head straight to tail, which makes every old
	 * node unreachable from head.
	 */
	public void removeall(){
		DoubleLink4MeshObject link = new DoubleLink4MeshObject();
		link = head;
		head.prvObjt = null;
		head.nxtObjt = tail;
		tail.prvObjt =head;
		tail.nxtObjt = null;
	}

	/**
	 * Counts by walking the whole list, so draw and removeChoicedObject each pay an extra pass
	 * when they call it.
	 */
	public int size() {
        DoubleLink4MeshObject link = new DoubleLink4MeshObject();
		int cnt = 0;
        link = head;
        while (link.nxtObjt != tail){
        	cnt ++;
            link = link.nxtObjt;
        }
        return cnt;
    }

	/**
	 * Asks each object, in list order, to draw itself with these flags and mode. A
	 * NullPointerException stops the remaining objects from drawing and is only printed.
	 */
	public void draw(GL gl,boolean _drawPoint, boolean _drawLine, boolean _drawLabel, int mode, boolean Move) {

 		DoubleLink4MeshObject link = new DoubleLink4MeshObject();
 		link = head;

 		if (this.size() >=1){
		   try{
			while(link.nxtObjt != tail){
                link = link.nxtObjt;
                MeshObject mobject = link.getObject();
				mobject.draw(gl,_drawPoint,_drawLine,_drawLabel,mode,Move);
				}
          }catch (java.lang.NullPointerException e){
			        System.out.println("Exception : draw--");
			  }
			}
		}


    /**
     * Creates fresh sentinels, which drops any existing contents.
     */
    public void start() {
        head = new DoubleLink4MeshObject();
        tail = new DoubleLink4MeshObject();
		head.prvObjt = null;
        head.nxtObjt = tail;
        tail.prvObjt = head;
        tail.nxtObjt = null;

  }

}
