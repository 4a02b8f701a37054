/*
 * Parser state reached once an object, a dot, an identifier and an opening parenthesis have been
 * shifted, so the input so far reads like `x.name(` and argument expressions come next. Each visit
 * method for a symbol or nonterminal that can start or finish an argument pushes a new state. That
 * state holds the symbol and has this state as its predecessor, which is how the parse stack
 * grows. A closing parenthesis right after the opening one first enters the empty argument list,
 * then re-dispatches to the state that list produces. stack() reads the four linked nodes back
 * without popping any of them.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLPar27 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> {

    public StateLPar27(QueryFactory factory, LPar lPar27, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> stackState28) {
        super(factory, lPar27, stackState28);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return
        visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is())
        .visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpression(List<Expression> symbol) {
        // Goes to list state 12, whereas StateLPar4 sends the same list to state 1; the non-empty
        // list below reaches the same state from both.
        return new StateCommaSeparatedListOfExpression12(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpression(List<Expression> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpression(Expression symbol) {
        // Each expression level has its own target, so a complete expression at any precedence
        // level carries on in this argument context and not the boolean one used by StateLPar3.
        return new StateExpression14(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression14(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression16(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression21(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus23(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression21(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject21(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble21(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong21(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString21(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier22(getFactory(), symbol, this);
    }

    /**
     * Returns the four stacked nodes from deepest to this one, e.g. [object, dot, identifier,
     * lpar].
     */
    public List<Object> stack() {
        // Each getPrev is typed by the class's nested generic parameter, so the identifier, dot
        // and object nodes come out without casts. The constructor's parameter type ensures these
        // three predecessors exist.
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> stackState28 = getPrev();
        StackState<Dot, StackState<Object, ? extends State>> stackState27 = stackState28.getPrev();
        StackState<Object, ? extends State> stackState26 = stackState27.getPrev();
        
        
        
        
        return Arrays.asList(stackState26.getNode(), stackState27.getNode(), stackState28.getNode(), getNode());
    }
}
