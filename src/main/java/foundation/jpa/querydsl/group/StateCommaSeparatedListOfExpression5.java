/*
 * Holds a comma-separated expression list that follows an identifier and a left parenthesis on the
 * parser stack, and accepts only a closing parenthesis, which it shifts into StateRPar11.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpression5 extends StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> {
public StateCommaSeparatedListOfExpression5(final GroupFactory factory,final List<Expression> node,final StackState<LPar,StackState<Identifier,? extends State>> prev) {
super(factory,node,prev);
}
@Override public State visitRPar(final RPar symbol) { return new StateRPar11(getFactory(),symbol,this); }
/**
 * Walks two links back through getPrev() and returns the identifier, the parenthesis and the list,
 * deepest first.
 */
public List<Object> stack() {
final var lPar = getPrev();
final var identifier = lPar.getPrev();
return Arrays.asList(new Object[]{identifier.getNode(),lPar.getNode(),getNode()});
}
}
