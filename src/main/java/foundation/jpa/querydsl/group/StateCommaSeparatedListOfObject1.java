/*
 * Holds a comma-separated list of objects that follows an expression, an In symbol and a left
 * parenthesis on the stack; only a closing parenthesis is accepted, and it is shifted into
 * StateRPar9.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfObject1 extends StackState<List<Object>,StackState<LPar,StackState<In,StackState<Expression,? extends State>>>> {
public StateCommaSeparatedListOfObject1(final GroupFactory factory,final List<Object> node,final StackState<LPar,StackState<In,StackState<Expression,? extends State>>> prev) {
super(factory,node,prev);
}
@Override public State visitRPar(final RPar symbol) { return new StateRPar9(getFactory(),symbol,this); }
/**
 * Reads three links back and returns expression, In, parenthesis and list, deepest first.
 */
public List<Object> stack() {
final var lPar = getPrev();
final var in = lPar.getPrev();
final var expression = in.getPrev();
return Arrays.asList(new Object[]{expression.getNode(),in.getNode(),lPar.getNode(),getNode()});
}
}
