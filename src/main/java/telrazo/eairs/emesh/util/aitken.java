package telrazo.eairs.emesh.util;

public class aitken {
    double eps,x,xo,fo,xso,t,an,a,gx,tgx,zero,fmin;
    int iprt,itype;

    /**
     * This halves tmp until adding it to 1 no longer changes 1; for IEEE doubles it returns 2^-53,
     * about 1.1e-16.
     */
    public  double machineZero()
      {
       double tmp=1.;
       while(tmp+1.>1.) tmp/=2; 
       return tmp;
      }

/**
 * The state array is updated in place: state[0] becomes the next x, and the history shifts back
 * one step.
 */
public  void aitken(double[] state) {
	/***********************************************************************
	       Description:
	           One step of Aitken's acceleration with optional damping.
	***********************************************************************/

	// information for step acceleration
		/*
		    state[0]: x(i)
		    state[1]: f(i)
		    state[2]: x(i-1)
		    state[3]: f(i-1)
		    state[4]: x(i-2)
		    state[5]: damping parameter
		    state[6]: print level
		    state[7]: method type
		 */


		x=state[0];
		xo=state[2];
		fo=state[3];
		xso=state[4];
		iprt=(int)state[6];
		itype=(int)state[7];
		
		// setup
		eps = machineZero();
		// zero, the square of eps, is the threshold for treating a value or a difference as zero.
		zero = eps*eps;
		fmin = eps;

		
		
		// compute step size by Aitken's accelaration
		
		   if (Math.abs(xo) <= zero) {
		   	// An xo near zero marks the first step, and x is moved by 1% to get a second sample.
		   	// If x is 0 as well, it stays 0.
		   	t=x*1.01; //perturb x to gather information
		   	
			   state[4]=t;
			   state[2]=state[0];
			   state[3]=state[1];
			   state[0]=t;
		   } else {
		   	// compute correct step size
		   	if (Math.abs(state[1]-fo) <= zero) {
		   		an = 1.;
		   	} else {
		   		// This is the inverse secant slope. Example: x=2, f=1, xo=1 and fo=0.5 give an=2
		   		// and t=0.
		   		an = (x-xo)/(state[1]-fo);
		   		if (Math.abs(state[1]) < fmin)	an = Math.max(1.,an);
		   	}
		   	
		   	// new x
		   	t=x-an*state[1];
		      // undamped step
		      if (itype==0) {
		      	// When more than one branch below applies, the last one decides state[0] = a*t +
		      	// (1-a)*x; a = 1 takes the full step to t.
		      	a=1.;
				   state[4]=t;
				   state[2]=x;
				   state[3]=state[1];
				   state[0]=(a*t+(1.-a)*x);     	
		   	  }
		      // positve value of "a"
		      if (state[5]>= zero) {
		      	a=state[5];
				   	state[4]=t;
				   	state[2]=x;
				   	state[3]=state[1];
				   	state[0]=(a*t+(1.-a)*x);   	
		      	
		      }
		      
	          if (Math.abs(x-xo) <= zero) {
	             a=1.;
				   state[4]=t;
				   state[2]=x;
				   state[3]=state[1];
				   state[0]=(a*t+(1.-a)*x); 	          	
	          	}
	          
	          gx=(t-xso)/(x-xo);
	          tgx=gx;
	          if (gx > 0.5) gx=0.5;
	          switch(itype){
	          case 2:
	             if (Math.abs(gx) <= zero) {
	                 a=1.;
	                 break;
	             }
	             a=(1.-Math.sqrt(1.-2.*gx))/gx;
	             break;
	          default:
	             a=(1./(1.-gx));
	             break;
	          }
	          if (itype!=0 && state[5] < zero && Math.abs(x-xo) > zero) {
				   state[4]=t;
				   state[2]=x;
				   state[3]=state[1];
				   state[0]=(a*t+(1.-a)*x);
	          }
	          
		      }
		      
 }
}
