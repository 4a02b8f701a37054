/*
 * Holds a comma-separated expression list preceded, deepest first, by an object, a dot, an
 * identifier and a left parenthesis. Only a closing parenthesis is handled, and it is shifted into
 * StateRPar17.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpression9 extends StackState<List<Expression>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Object,? extends State>>>>> {
public StateCommaSeparatedListOfExpression9(final GroupFactory factory,final List<Expression> node,final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Object,? extends State>>>> prev) {
super(factory,node,prev);
}
@Override public State visitRPar(final RPar symbol) { return new StateRPar17(getFactory(),symbol,this); }
/**
 * Reaches the object through four getPrev() calls and lists all five nodes from the bottom up.
 */
public List<Object> stack() {
final var lPar = getPrev();
final var identifier = lPar.getPrev();
final var dot = identifier.getPrev();
final var object = dot.getPrev();
return Arrays.asList(object.getNode(),dot.getNode(),identifier.getNode(),lPar.getNode(),getNode());
}
}
