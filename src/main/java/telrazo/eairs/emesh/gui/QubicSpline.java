package telrazo.eairs.emesh.gui;

/*
 The QubicSpline class is intended for producing curves and lines based on the
 cubic function.
 Instead of r(t) we have to isolate the three equations for x,y and z. Thus we
 have x(t), y(t) and z(t). The parameter t for x,y and z are equal.
 curves.add(x(t),y(t),z(t))
 
 The QubicSpline class receives three set of points, and a set of boolean values
 which defines the contiunity of the curves at the Knots.
 For example : concatenation of six curves are shown:
 xPoints=new double[]{12,34,6,4,2,1,3,4,6,7,0,-10,-19,0};
 yPoints=new double[]{12,324,56,74,2,1,-3,4,6,7,1,-10,-19,-10};
 zPoints=new double[]{12,0,34,10,2,1,3,14,6,-7,3,-10,-19,1};
 continuous=new boolean[]{true,true,false,true,false};
 where 5 last boolean values are the state of the tangent vectors at the
 Knots (t1,t3,t5,t7,t9). 
 The first point of the curve is assumed to be the Knot at t=0.
 Based on the mentioned boolean values, if a point is defined to be non-smooth,
 for that point the direction of the RT vector must be input too. Otherwise, the
 boolean value of continuous for that point becomes true.
 
 If t1 of the above example is set as a corner, the number of input variables
 would be as follows,
 xPoints=new double[]{12,34,6,4,2,1,3,4,6,7,0,-10,-19,0};
 yPoints=new double[]{12,324,56,74,2,1,-3,4,6,7,1,-10,-19,-10};
 zPoints=new double[]{12,0,34,10,2,1,3,14,6,-7,3,-10,-19,1};
 continuous=new boolean[]{true,false,false,true,false};
 and we need to be sure that the direction vectors are provided just for the
 corner points.
 */

public class QubicSpline
{
}
