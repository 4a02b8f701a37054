/*
 * Holds a comma-separated list of objects preceded, deepest first, by an expression, a Not, an In
 * and a left parenthesis; the only accepted move is shifting a closing parenthesis into
 * StateRPar12.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfObject2 extends StackState<List<Object>,StackState<LPar,StackState<In,StackState<Not,StackState<Expression,? extends State>>>>> {
public StateCommaSeparatedListOfObject2(final GroupFactory factory,final List<Object> node,final StackState<LPar,StackState<In,StackState<Not,StackState<Expression,? extends State>>>> prev) {
super(factory,node,prev);
}
@Override public State visitRPar(final RPar symbol) { return new StateRPar12(getFactory(),symbol,this); }
/**
 * Steps back four links from this state and lists the five nodes from the expression up to the
 * object list.
 */
public List<Object> stack() {
final var lPar = getPrev();
final var in = lPar.getPrev();
final var not = in.getPrev();
final var expression = not.getPrev();
return Arrays.asList(new Object[]{expression.getNode(),not.getNode(),in.getNode(),lPar.getNode(),getNode()});
}
}
