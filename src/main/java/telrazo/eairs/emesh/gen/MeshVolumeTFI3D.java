/*
 * Builds a structured 3D grid of points (volumeArray) bounded by six surface point grids, using
 * transfinite interpolation. tfi3d checks the faces and then calls bndarclen, which gives every
 * boundary node a normalized arc-length parameter in each direction. xietzt then spreads those
 * parameters into the interior, bndcp3d copies the face points onto the volume's boundary planes,
 * and tfi3dproc fills the interior points by blending those planes with the parameters as weights.
 * The methods share the loop counters and the arrays as fields, and each step reads only what the
 * earlier steps wrote on the boundary, so they must run in this order.
 */
package telrazo.eairs.emesh.gen;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;

public class MeshVolumeTFI3D extends MeshVolume{

    	/**
    	 * tfi3d sets this itself just before branching, so its value there is always 1.
    	 */
    	int mflag;
        /**
         * Loop counters are fields shared by every method; each loop resets its counter on entry,
         * but a method called from inside another method's loop would overwrite that loop's
         * counter.
         */
        int i,j,k,l;
        /**
         * Node counts along i, j and k, taken in tfi3d from the row counts of sb, sw and ss.
         */
        int ni,nj,nk;
        double xinom,etnom,ztnom;
        /**
         * Per-node weights along i, j and k: 0 on the low face and 1 on the high face in that
         * direction, with arc-length fractions in between on the boundary.
         */
        double [][][] xi;
        double [][][] et;
        double [][][] zt;
        /**
         * Face point grids, indexed as bndcp3d reads them: sw and se by [j][k], ss and sn by
         * [k][i], sb and st by [i][j], with at least three coordinates per point.
         */
        double [][][] sw;
        double [][][] se;
        double [][][] ss;
        double [][][] sn;
        double [][][] sb;
        double [][][] st;
        ErrorMsgDialog error_Msg;
        String e_Msg=null;
        
        public MeshVolumeTFI3D(){
        }        

        public void tfi3d(MeshFace faceSW,MeshFace faceSE,MeshFace faceSS,MeshFace faceSN,MeshFace faceSB,MeshFace faceST, int objID){
            // Each check below passes its message to this dialog and returns before volumeArray is
            // allocated.
            error_Msg=new ErrorMsgDialog();
                   id=objID;
                   obid=objID;

            if((faceSW==null)||(faceSE==null)){
                e_Msg="Selected i-direction surface is not exist";
                error_Msg.creat_error_Msg(e_Msg);
                return;
            }
            if((faceSS==null)||(faceSN==null)){
                e_Msg="Selected j-direction surface is not exist";
                error_Msg.creat_error_Msg(e_Msg);
                return;
            }
            if((faceSB==null)||(faceST==null)){
                e_Msg="Selected k-direction surface is not exist";
                error_Msg.creat_error_Msg(e_Msg);
                return;
            }
            // Sizes are compared only within each pair of opposite faces; the caller must also
            // make the pairs agree with each other (sw nj by nk, ss nk by ni, sb ni by nj),
            // because bndcp3d indexes every face with ni, nj and nk.
            if((faceSW.surfArray.length!=faceSE.surfArray.length)||(faceSW.surfArray[0].length!=faceSE.surfArray[0].length)){
                e_Msg="i-direction surface's number of point is dismatch.";
                error_Msg.creat_error_Msg(e_Msg);
                return;
            }
            if((faceSS.surfArray.length!=faceSN.surfArray.length)||(faceSS.surfArray[0].length!=faceSN.surfArray[0].length)){
                e_Msg="j-direction  surface's number of point is dismatch.";
                error_Msg.creat_error_Msg(e_Msg);
                return;
            }            
            if((faceSB.surfArray.length!=faceST.surfArray.length)||(faceSB.surfArray[0].length!=faceST.surfArray[0].length)){
                e_Msg="k-direction surface's number of point is dismatch.";
                error_Msg.creat_error_Msg(e_Msg);
                return;
            }
		try{
			sw=faceSW.get_surfArray();
			se=faceSE.get_surfArray();
			ss=faceSS.get_surfArray();
			sn=faceSN.get_surfArray();
			sb=faceSB.get_surfArray();
			st=faceST.get_surfArray();
		}catch(Exception e){System.out.println("Exception : create_Rulded_Surf");}
	
            // Counts come from different faces to match their index orders. Example: a 5-by-4
            // bottom face and a 4-by-3 west face give ni=5 and nj=4, and ss must then have nk=3
            // rows.
            ni=sb.length;
            nj=sw.length;
            nk=ss.length;
            xi=new double[ni][nj][nk];
            et=new double[ni][nj][nk];
            zt=new double[ni][nj][nk];
            // The last index is the coordinate (0, 1, 2 for x, y, z) of node [i][j][k].
            volumeArray=new double[ni][nj][nk][3];
			// The value 1 selects the arc-length branch below.
			mflag=1;
			int iflag=0;

            if(mflag==0){
               xinom=1.0/(double)(ni-1);
               etnom=1.0/(double)(nj-1);
               ztnom=1.0/(double)(nk-1);
               for(i=0;i<ni;i++){
			double xitmp=(double)(i-1)*xinom;
			for(j=0;j<nj;j++){
                       		for(k=0;k<nk;k++){
		               		xi[i][j][k]=xitmp;
               			}
			}
               }
               for(j=0;j<nj;j++){
                	double ettmp=(double)(j-1)*etnom;
					for(i=0;i<ni;i++){
        					for(k=0;k<nk;k++){
                				et[i][j][k]=ettmp;
               				}
               			}
               }
               for(k=0;k<nk;k++){
					double zttmp=(double)(k-1)*ztnom;
					for(i=0;i<ni;i++){
						for(j=0;j<nj;j++){
							zt[i][j][k]=zttmp;
						}
					}
				}

				bndcp3d(volumeArray,sw,se,ss,sn,sb,st,ni,nj,nk);
				tfi3dproc(volumeArray,xi,et,zt,ni,nj,nk);
				return ;
			}else if(mflag==1){
				// bndarclen ignores the incoming iflag value; it returns 0 when a direction has
				// two or fewer nodes, and 1 after it has set all boundary parameters.
				iflag=bndarclen(sw,se,ss,sn,sb,st,xi,et,zt,ni,nj,nk,iflag);
				if(iflag==0){
					// No interior exists, so the boundary copy alone fills the volume.
					bndcp3d(volumeArray,sw,se,ss,sn,sb,st,ni,nj,nk);
					return ;
				}
				// Must follow bndarclen: it fills interior weights using only the boundary entries
				// of xi, et and zt.
				xietzt(xi,et,zt,ni,nj,nk,iflag);
				if(iflag==0) return ;
				// The boundary copy must come before tfi3dproc, which reads only the boundary
				// planes of volumeArray.
				bndcp3d(volumeArray,sw,se,ss,sn,sb,st,ni,nj,nk);
				tfi3dproc(volumeArray,xi,et,zt,ni,nj,nk);
			}
        }
		

		/**
		 * Copies the i-faces first, then the j-faces, then the k-faces. On a shared edge the later
		 * copy wins, so ss/sn values replace sw/se values, and sb/st values replace both. Example:
		 * volumeArray[0][0][0] ends up holding sb[0][0].
		 */
		public void bndcp3d(double[][][][] volumeArray, double[][][] sw,double[][][] se,double[][][] ss,double[][][] sn,
				double[][][] sb,double[][][] st,int ni,int nj,int nk){

			for(j=0;j<nj;j++){
				for(k=0;k<nk;k++){
					volumeArray[0][j][k][0]=sw[j][k][0];
					volumeArray[0][j][k][1]=sw[j][k][1];
					volumeArray[0][j][k][2]=sw[j][k][2];

					volumeArray[ni-1][j][k][0]=se[j][k][0];
					volumeArray[ni-1][j][k][1]=se[j][k][1];
					volumeArray[ni-1][j][k][2]=se[j][k][2];
				}
			}
			for(k=0;k<nk;k++){
				for(i=0;i<ni;i++){
					// ss and sn are stored [k][i], so the face is read transposed against
					// volumeArray's i-before-k order.
					volumeArray[i][0][k][0]=ss[k][i][0];
					volumeArray[i][0][k][1]=ss[k][i][1];
					volumeArray[i][0][k][2]=ss[k][i][2];

					volumeArray[i][nj-1][k][0]=sn[k][i][0];
					volumeArray[i][nj-1][k][1]=sn[k][i][1];
					volumeArray[i][nj-1][k][2]=sn[k][i][2];
				}
			}
			for(i=0;i<ni;i++){
				for(j=0;j<nj;j++){
					volumeArray[i][j][0][0]=sb[i][j][0];
					volumeArray[i][j][0][1]=sb[i][j][1];
					volumeArray[i][j][0][2]=sb[i][j][2];

					volumeArray[i][j][nk-1][0]=st[i][j][0];
					volumeArray[i][j][nk-1][1]=st[i][j][1];
					volumeArray[i][j][nk-1][2]=st[i][j][2];
				}
			}
		}


        // transfinite interpolation of the interior points from the boundary faces
        public void tfi3dproc(double[][][][] volumeArray,double[][][] xi,double[][][] et,double [][][] zt,
                        int ni,int nj, int nk){
			// Each interior coordinate is a Boolean sum: three linear face blends, minus three
			// bilinear edge blends, plus one trilinear corner blend. This removes the edge and
			// corner contributions that the face blends count more than once. Check: if every
			// boundary node holds the value C, the result is 3C-3C+C=C.
			double a,b,c;
			double oma,omb,omc;
			
			// Every read below has index 0 or n-1 in at least one direction, so writing interior
			// nodes in place never changes a value that a later node reads.
			for(i=1;i<(ni-1);i++){
				for(j=1;j<(nj-1);j++){
					for(k=1;k<(nk-1);k++){
                   				a=xi[i][j][k];
						b=et[i][j][k];
						c=zt[i][j][k];
						
						oma=1.0-a;
						omb=1.0-b;
						omc=1.0-c;
								
						for(l=0;l<3;l++){
							double pxi2,pet2,pzt2;
							double pxe2,pez2,pzx2;
							double pxez2;

                   					// Blend of the west and east faces at this node's j,k.
                   					// Example: a=0.25, west x=0 and east x=4 give pxi2=1.0.
                   					pxi2=oma*volumeArray[0][j][k][l]+a*volumeArray[ni-1][j][k][l];
                   					pet2=omb*volumeArray[i][0][k][l]+b*volumeArray[i][nj-1][k][l];
                   					pzt2=omc*volumeArray[i][j][0][l]+c*volumeArray[i][j][nk-1][l];

                 					// Bilinear blend of the four i-j edges at this k; it is
                 					// subtracted because pxi2 and pet2 both already include those
                 					// edges.
                 					pxe2=oma*omb*volumeArray[0][0][k][l]+oma*b*volumeArray[0][nj-1][k][l]
                  					    +a*omb*volumeArray[ni-1][0][k][l]+a*b*volumeArray[ni-1][nj-1][k][l];

                 					pez2=omb*omc*volumeArray[i][0][0][l]+omb*c*volumeArray[i][0][nk-1][l]
                  					    +b*omc*volumeArray[i][nj-1][0][l]+b*c*volumeArray[i][nj-1][nk-1][l];

                 					pzx2=omc*oma*volumeArray[0][j][0][l]+omc*a*volumeArray[ni-1][j][0][l]
                  					    +c*oma*volumeArray[0][j][nk-1][l]+c*a*volumeArray[ni-1][j][nk-1][l];

                 					// Trilinear blend of the eight corners; it is added back
                 					// because the three edge terms each removed it once.
                 					pxez2=oma*omb*omc*volumeArray[0][0][0][l]+oma*omb*c*volumeArray[0][0][nk-1][l]
                       					 	+oma*b*omc*volumeArray[0][nj-1][0][l]+oma*b*c*volumeArray[0][nj-1][nk-1][l]
                       					 	+ a*omb*omc*volumeArray[ni-1][0][0][l]+a*omb*c*volumeArray[ni-1][0][nk-1][l]
                        				+a*b*omc*volumeArray[ni-1][nj-1][0][l]+a*b*c*volumeArray[ni-1][nj-1][nk-1][l];

                   					volumeArray[i][j][k][l]=pxi2+pet2+pzt2-pxe2-pez2-pzx2+pxez2;
						}
                			}
           	 		}
        		}
		}


		
		/**
		 * Fills interior xi, et and zt with the same Boolean-sum formula as tfi3dproc. The weights
		 * here are uniform, a=i/(ni-1), b=j/(nj-1), c=k/(nk-1), so each interior parameter blends
		 * the arc-length fractions found on the six boundary faces. As in tfi3dproc, all reads hit
		 * boundary entries, so updating in place does not depend on loop order.
		 */
		public void xietzt(double[][][] xi,double[][][] et,double [][][] zt,int ni,int nj,int nk,int iflag){
       			int nim1=ni-1;
       			int njm1=nj-1;
       			int nkm1=nk-1;
        
        			// The caller returns early when a direction has fewer than three nodes, so
        			// these divisors are at least 2.
        			double xinom=1.0/(double)(nim1);
        			double etnom=1.0/(double)(njm1);
        			double ztnom=1.0/(double)(nkm1);
        
        			iflag=1;

        			for(i=1;i<nim1;i++){
					// Example: ni=5 and i=2 give a=0.5 and oma=0.5.
					double a=(double)(i)*xinom;
					double oma=1.0-a;					
                			for(j=1;j<njm1;j++){
					double b=(double)(j)*etnom;
					double omb=1.0-b;
                    				for(k=1;k<nkm1;k++){
						double c=(double)(k)*ztnom;
						double omc=1.0-c;
                         					
						double pxi,pet,pzt,pxe,pez,pzx,pxez;
                        					
						pxi=oma*xi[0][j][k]+a*xi[ni-1][j][k];
                		pet=omb*xi[i][0][k]+b*xi[i][nj-1][k];
						pzt=omc*xi[i][j][0]+c*xi[i][j][nk-1];

						pxe=oma*omb*xi[0][0][k]+oma*b*xi[0][nj-1][k]+
                  			   a*omb*xi[ni-1][0][k]+a*b*xi[ni-1][nj-1][k];
                                			
						pez=omb*omc*xi[i][0][0]+omb*c*xi[i][0][nk-1]+
                    		  b*omc*xi[i][nj-1][0]+b*c*xi[i][nj-1][nk-1];
                       					
						pzx=omc*oma*xi[0][j][0]+omc*a*xi[ni-1][j][0]+
                        			   c*oma*xi[0][j][nk-1]+c*a*xi[ni-1][j][nk-1];
                                			 
						pxez=oma*omb*omc*xi[0][0][0]+oma*omb*c*xi[0][0][nk-1]
                            			+oma*b*omc*xi[0][nj-1][0]+oma*b*c*xi[0][nj-1][nk-1]
                            			+a*omb*omc*xi[ni-1][0][0]+a*omb*c*xi[ni-1][0][nk-1]
                            			+a*b*omc*xi[ni-1][nj-1][0]+a*b*c*xi[ni-1][nj-1][nk-1];

                        				// The same blend is then repeated for et and zt, each
                        				// using only its own boundary values.
                        				xi[i][j][k]=pxi+pet+pzt-pxe-pez-pzx+pxez;
                            					
                                    		
                 						pxi=oma*et[0][j][k]+a*et[ni-1][j][k];
                  						pet=omb*et[i][0][k]+b*et[i][nj-1][k];								
										pzt=omc*et[i][j][0]+c*et[i][j][nk-1];
                                			
										pxe=oma*omb*et[0][0][k]+oma*b*et[0][nj-1][k]+
										a*omb*et[ni-1][0][k]+a*b*et[ni-1][nj-1][k];
                                			
										pez=omb*omc*et[i][0][0]+omb*c*et[i][0][nk-1]+
											b*omc*et[i][nj-1][0]+b*c*et[i][nj-1][nk-1];
                       					
										pzx=omc*oma*et[0][j][0]+omc*a*et[ni-1][j][0]+
											c*oma*et[0][j][nk-1]+c*a*et[ni-1][j][nk-1];
                                			 
										pxez=oma*omb*omc*et[0][0][0]+oma*omb*c*et[0][0][nk-1]+
                            			    		oma*b*omc*et[0][nj-1][0]+oma*b*c*et[0][nj-1][nk-1]+
                            			            a*omb*omc*et[ni-1][0][0]+a*omb*c*et[ni-1][0][nk-1]+
                            			            a*b*omc*et[ni-1][nj-1][0]+a*b*c*et[ni-1][nj-1][nk-1];
							
										et[i][j][k]=pxi+pet+pzt-pxe-pez-pzx+pxez;



                                                pxi=oma*zt[0][j][k]+a*zt[ni-1][j][k];
                   						 pet=omb*zt[i][0][k]+b*zt[i][nj-1][k];
										pzt=omc*zt[i][j][0]+c*zt[i][j][nk-1];
                                			
										pxe=oma*omb*zt[0][0][k]+oma*b*zt[0][nj-1][k]+
										a*omb*zt[ni-1][0][k]+a*b*zt[ni-1][nj-1][k];
                                			
										pez=omb*omc*zt[i][0][0]+omb*c*zt[i][0][nk-1]+
										b*omc*zt[i][nj-1][0]+b*c*zt[i][nj-1][nk-1];
                       					
										pzx=omc*oma*zt[0][j][0]+omc*a*zt[ni-1][j][0]+
										c*oma*zt[0][j][nk-1]+c*a*zt[ni-1][j][nk-1];
                                			 
										pxez=oma*omb*omc*zt[0][0][0]+oma*omb*c*zt[0][0][nk-1]+
										oma*b*omc*zt[0][nj-1][0]+oma*b*c*zt[0][nj-1][nk-1]+
										a*omb*omc*zt[ni-1][0][0]+a*omb*c*zt[ni-1][0][nk-1]+
										a*b*omc*zt[ni-1][nj-1][0]+a*b*c*zt[ni-1][nj-1][nk-1];
							
										zt[i][j][k]=pxi+pet+pzt-pxe-pez-pzx+pxez;

						}
                }
    	}
		}



        
        
		/**
		 * Sets xi, et and zt on all six boundary faces to the cumulative chord length along each
		 * face grid line, divided by that line's total length. It returns 0 without writing
		 * anything when any direction has at most two nodes, and 1 otherwise.
		 */
		public int bndarclen(double[][][] sw,double[][][] se,double[][][] ss,double[][][] sn,
                           double[][][] sb,double[][][] st,double[][][] xi,double[][][] et, double[][][] zt,
                           int ni, int nj, int nk, int iflag){
			double tmp1,tmpm;
			double denom;
			double epsilon;
			
			// With epsilon at zero, only a line of exactly zero total length counts as degenerate.
			epsilon=0.0;

			int nim1=ni-1;
			int njm1=nj-1;
			int nkm1=nk-1;

			iflag=1;
       		// nim1<=1 means ni<=2, so there is no interior node in that direction.
       		if((nim1<=1)||(njm1<=1)||(nkm1<=1)){
 		   		iflag=0;
    		}else{
       			double xinom=1.0/(double)(nim1);
       			double etnom=1.0/(double)(njm1);
       			double ztnom=1.0/(double)(nkm1);


				// xi along i on the bottom (sb, k=0) and top (st, k=nk-1) faces for each j.
				// Example: segment lengths 1, 1 and 2 give running sums 0, 1, 2, 4, normalized to
				// 0, 0.25, 0.5, 1.
				for(j=0;j<nj;j++){
					xi[0][j][0]=0.0;
               		xi[0][j][nk-1]=0.0;
               		for(i=1;i<ni;i++){
						tmp1=distf(3,sb[i][j],sb[i-1][j]);						
                   		xi[i][j][0] = xi[i-1][j][0]+Math.sqrt(tmp1);                
										
						tmpm=distf(3,st[i][j],st[i-1][j]);
                   		xi[i][j][nk-1]=xi[i-1][j][nk-1]+Math.sqrt(tmpm);                
                   }

                   // tmp1 and tmpm now hold the total lengths of the bottom and top lines.
                   tmp1=xi[ni-1][j][0];
                   tmpm=xi[ni-1][j][nk-1];
                   if(tmp1>epsilon) {
                       denom=1.0/tmp1;
                       for(i=1;i<nim1;i++) xi[i][j][0] *=denom;
                   }   
                   // The endpoint is set to exactly 1, including when the total is zero and no
                   // division was done.
                   xi[ni-1][j][0] = 1.0;
                   if(tmpm>epsilon){
                        denom=1.0/tmpm;
                        for(i=1;i<nim1;i++) xi[i][j][nk-1] *=denom;
                   }   
                   xi[ni-1][j][nk-1] = 1.0;
                   // A zero-length line borrows the distribution of the opposite line; if both are
                   // zero, the uniform spacing i/(ni-1) is used.
                   if((tmp1 <= epsilon) && (tmpm>epsilon)){
                       for(i=1;i<nim1;i++) xi[i][j][0] = xi[i][j][nk-1];
                   } else if((tmp1>epsilon) && (tmpm<=epsilon)){
                        for(i=1;i<nim1;i++) xi[i][j][nk-1] = xi[i][j][0];
                   } else if((tmp1<=epsilon)&&(tmpm<=epsilon)){
                       for(i=1;i<nim1;i++){
                       		double xitmp=(double)(i)*xinom;
                        	xi[i][j][0]=xitmp;
                        	xi[i][j][nk-1]=xi[i][j][0];
                       }   
                   }   
               }
	
				
               // Same procedure on the south (ss, j=0) and north (sn, j=nj-1) faces. It overwrites
               // xi on the four edges these faces share with the bottom and top faces, so the
               // ss/sn distributions hold there.
               for(k=0;k<nk;k++){
                   xi[0][0][k] = 0.0;
                   xi[0][nj-1][k] = 0.0;
                   for(i=1;i<ni;i++){
                   		tmp1=distf(3,ss[k][i],ss[k][i-1]);
                   		xi[i][0][k]=xi[i-1][0][k]+Math.sqrt(tmp1);				
						
                   		tmpm=distf(3,sn[k][i],sn[k][i-1]);
                   		xi[i][nj-1][k]=xi[i-1][nj-1][k]+Math.sqrt(tmpm);				
                   }

                   tmp1=xi[ni-1][0][k];
                   tmpm=xi[ni-1][nj-1][k];
                   if(tmp1>epsilon) {
                       denom=1.0/tmp1;
                       for(i=1;i<nim1;i++) xi[i][0][k] *= denom;
                   }
                   xi[ni-1][0][k] = 1.0;
                   if(tmpm>epsilon) {
                       denom=1.0/tmpm;
                       for(i=1;i<nim1;i++) xi[i][nj-1][k] *= denom;
                   }   
                   xi[ni-1][nj-1][k] = 1.0;
                   if((tmp1 <= epsilon) && (tmpm>epsilon)){
                       for(i=1;i<nim1;i++) xi[i][0][k] = xi[i][nj-1][k];
                   } else if ((tmp1 >epsilon) &&(tmpm<=epsilon)){
                       for(i=1;i<nim1;i++) xi[i][nj-1][k] = xi[i][0][k];
                   } else if ((tmp1<=epsilon)&&(tmpm<=epsilon)){
                       for(i=1;i<nim1;i++){
                       		double xitmp=(double)(i)*xinom;
                            xi[i][0][k]=xitmp;
                            xi[i][nj-1][k]=xi[i][0][k];
                       }
                   }
                   // Completes the west and east faces: xi is 0 at i=0 and 1 at i=ni-1 for every
                   // interior j at this k.
                   for(j=1;j<njm1;j++){
                      xi[0][j][k]=0.0;
                      xi[ni-1][j][k]=1.0;
                   }
               } 
			   
			
               // et along j on the bottom and top faces, with each line running over the second
               // index of sb[i][j] and st[i][j].
               for(i=0;i<ni;i++){
                   et[i][0][0] = 0.0;
                   et[i][0][nk-1] = 0.0;
                   for(j=1;j<nj;j++){
						tmp1=distf(3,sb[i][j],sb[i][j-1]);	
                   		et[i][j][0]=et[i][j-1][0]+Math.sqrt(tmp1);				
						
                   		tmpm=distf(3,st[i][j],st[i][j-1]);
                   		et[i][j][nk-1]=et[i][j-1][nk-1]+Math.sqrt(tmpm);				
                   }
                   tmp1=et[i][nj-1][0];
                   tmpm=et[i][nj-1][nk-1];
                   if(tmp1>epsilon){
                       denom=1.0/tmp1;
                       for(j=1;j<njm1;j++) et[i][j][0] *= denom;
                   }
                   et[i][nj-1][0] = 1.0;
                   if(tmpm>epsilon){
                       denom=1.0/tmpm;
                       for(j=1;j<njm1;j++) et[i][j][nk-1] *= denom;
                   }   
		           et[i][nj-1][nk-1] = 1.0;
                   if((tmp1 <= epsilon) && (tmpm>epsilon)){
                       for(j=1;j<njm1;j++) et[i][j][0] = et[i][j][nk-1];
                   } else if((tmp1 > epsilon) &&(tmpm<=epsilon)){
                       for(j=1;j<njm1;j++) et[i][j][nk-1] = et[i][j][0];
                   } else if((tmp1<=epsilon) && (tmpm<=epsilon)){
                       for(j=1;j<njm1;j++) {
                           double ettmp=(double)(j)*etnom;
                           et[i][j][0] = ettmp;
                           et[i][j][nk-1] = et[i][j][0];
                       }   
                   }   
			   }


               // et on the west (sw) and east (se) faces; like the xi pass on ss/sn, it overwrites
               // the shared edges at k=0 and k=nk-1.
               for(k=0;k<nk;k++){
                   et[0][0][k] = 0.0;
                   et[ni-1][0][k] = 0.0;
                   for(j=1;j<nj;j++){
						tmp1=distf(3,sw[j][k],sw[j-1][k]);
                       et[0][j][k]=et[0][j-1][k]+Math.sqrt(tmp1);			

						tmpm=distf(3,se[j][k],se[j-1][k]);
                   		et[ni-1][j][k]=et[ni-1][j-1][k]+Math.sqrt(tmpm);				
                   }

                   tmp1=et[0][nj-1][k];
                   tmpm=et[ni-1][nj-1][k];
                   if(tmp1>epsilon){
                       denom=1.0/tmp1;
                       for(j=1;j<njm1;j++) et[0][j][k] *= denom;
                   } 
                   et[0][nj-1][k] = 1.0;
                   if(tmpm>epsilon){
                       denom=1.0/tmpm;
                       for(j=1;j<njm1;j++) et[ni-1][j][k] *= denom;
                   }   
                   et[ni-1][nj-1][k] = 1.0;
                   if((tmp1 <= epsilon) && (tmpm>epsilon)){
                       for(j=1;j<njm1;j++) et[0][j][k] = et[ni-1][j][k];
                   } else if ((tmp1 > epsilon) &&(tmpm <= epsilon)){
                       for(j=1;j<njm1;j++) et[ni-1][j][k] = et[0][j][k];
                   } else if ((tmp1<=epsilon) && (tmpm <= epsilon)){
                       for(j=1;j<njm1;j++) {
                           double ettmp=(double)(j)*etnom;
                           et[0][j][k] = ettmp;
                           et[ni-1][j][k] = et[0][j][k];
                       }   
                   }   
                   // Completes the south and north faces: et is 0 at j=0 and 1 at j=nj-1 for
                   // interior i.
                   for(i=1;i<nim1;i++) {
                       et[i][0][k] = 0.0;
                       et[i][nj-1][k] = 1.0;
                   }   
               }  



                

               // zt along k on the south and north faces; ss and sn are stored [k][i], so the k
               // index comes first here.
               for(i=0;i<ni;i++){
                   zt[i][0][0] = 0.0;
                   zt[i][nj-1][0] = 0.0;
                   for(k=1;k<nk;k++){
                       	tmp1=distf(3,ss[k][i],ss[k-1][i]);
                       	zt[i][0][k]=zt[i][0][k-1]+Math.sqrt(tmp1);

                   		tmpm=distf(3,sn[k][i],sn[k-1][i]);
                   		zt[i][nj-1][k]=zt[i][nj-1][k-1]+Math.sqrt(tmpm);
                   }   
                   tmp1=zt[i][0][nk-1];
                   tmpm=zt[i][nj-1][nk-1];
                   if(tmp1>epsilon){
                       denom=1.0/tmp1;
                       for(k=1;k<nk;k++) zt[i][0][k] *= denom;
                   }   
                   zt[i][0][nk-1] = 1.0;
                   if(tmpm>epsilon){
                       denom=1.0/tmpm;
                       for(k=1;k<nk;k++) zt[i][nj-1][k] *= denom;
                   }   
                   zt[i][nj-1][nk-1] = 1.0;
                   if((tmp1 <= epsilon) && (tmpm > epsilon)){
                       for(k=1;k<nk;k++) zt[i][0][k] = zt[i][nj-1][k];
                   } else if((tmp1 > epsilon) &&(tmpm <= epsilon)){
                       for(k=1;k<nk;k++) zt[i][nj-1][k] = zt[i][0][k];
                   } else if ((tmp1<=epsilon) && (tmpm <= epsilon)){
                       for(k=1;k<nk;k++) {
                       		double zttmp=(double)(k)*ztnom;
                            zt[i][0][k] = zttmp; 
							zt[i][nj-1][k] = zt[i][0][k];
                       }  
                   }    
               } 

            
               // zt on the west and east faces, overwriting the edges they share with the south
               // and north faces.
               for(j=0;j<nj;j++){
                   zt[0][j][0] = 0.0;
                   zt[ni-1][j][0] = 0.0;
                   for(k=1;k<nk;k++){
                       	tmp1=distf(3,sw[j][k],sw[j][k-1]);
                       	zt[0][j][k]=zt[0][j][k-1]+Math.sqrt(tmp1);

                       	tmpm=distf(3,se[j][k],se[j][k-1]);
                       	zt[ni-1][j][k]=zt[ni-1][j][k-1]+Math.sqrt(tmpm);
                   }
                   tmp1=zt[0][j][nk-1];
                   tmpm=zt[ni-1][j][nk-1];
                   if(tmp1>epsilon){
                       denom=1.0/tmp1;
                       for(k=1;k<nk;k++) zt[0][j][k] *= denom;
                   }   
                   zt[0][j][nk-1] = 1.0;
                   if(tmpm>epsilon){
                       denom=1.0/tmpm;
                       for(k=1;k<nk;k++) zt[ni-1][j][k] *= denom;
                   }   
                   zt[ni-1][j][nk-1] = 1.0;
                   if((tmp1 <= epsilon) && (tmpm > epsilon)){
                       for(k=1;k<nk;k++) zt[0][j][k] = zt[ni-1][j][k];
                   } else if((tmp1 > epsilon) &&(tmpm <= epsilon)){
                       for(k=1;k<nk;k++) zt[ni-1][j][k] = zt[0][j][k];
                   } else if((tmp1 <= epsilon) && (tmpm <= epsilon)){
                       for(k=1;k<nk;k++) {
                       		double zttmp=(double)(k)*ztnom;
                            zt[0][j][k] = zttmp;
                            zt[ni-1][j][k] = zt[0][j][k];
                       }
                   }
                   // Completes the bottom and top faces: zt is 0 at k=0 and 1 at k=nk-1 for
                   // interior i.
                   for(i=1;i<nim1;i++) {
                       zt[i][j][0] = 0.0;
                       zt[i][j][nk-1] = 1.0;
                   }
               }
		}
		// A return of 1 means every boundary entry of xi, et and zt has been written, which xietzt
		// and tfi3dproc depend on.
		return iflag;
		}


		
		/**
		 * Returns the squared Euclidean distance over the first ndim components, and callers take
		 * the square root. Example: (0,0,0) to (1,2,2) gives 9, and the square root is 3. Both
		 * arrays must hold at least ndim values.
		 */
		public double distf(int ndim, double [] r1, double [] r2){
			int i;
			double dist=0;
		
			for(i=0;i<ndim;i++){
						dist+=Math.pow((r2[i]-r1[i]),2);
				}
			return dist;
		}

	
}
